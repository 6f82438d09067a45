/*
 * Renders the print-labels instruction inside a lazy list item. It passes InstructionsRow its
 * title text, subtitle text and drawable resource, in the same order the sibling rows use.
 */
package com.instacart.shopper.picking.bagstaging.intro

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.bagstaging.impl.R

@Composable
fun LazyItemScope.BagStagingPrintLabelsInstructionRow() {
    InstructionsRow(
        ResourceText(R.string.bag_staging_print_labels_title),
        ResourceText(R.string.bag_staging_print_labels_subtitle),
        R.drawable.ic_bag_check_instructions_print_labels
    )
}
