/*
 * Renders the place-labels instruction inside a lazy list item. It does this by giving
 * InstructionsRow its title text, subtitle text and drawable resources, in that order.
 */
package com.instacart.shopper.picking.bagstaging.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.bagstaging.impl.R

@Composable
fun LazyItemScope.BagStagingPlaceLabelsInstructionRow() {
    InstructionsRow(
        ResourceText(R.string.bag_staging_place_labels_title),
        ResourceText(R.string.bag_staging_place_labels_subtitle),
        R.drawable.ic_bag_check_instructions_place_labels
    )
}
