/*
 * Shows the "item ordered" section header inside a lazy list item, as a section title built from
 * one string resource.
 */
package com.instacart.shopper.picking.replacement.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.picking.replacement.review.impl.R

/**
 * Because it extends LazyItemScope, it can only be called from inside a lazy list item block.
 */
@Composable
private fun LazyItemScope.ItemOrderedSectionTitle() {
    // One resource feeds both the key and the title, so they cannot disagree.
    val titleSpec = ResourceText(R.string.item_ordered)
    SectionTitle(
        spec = SectionTitleSpec.A(
            key = titleSpec.stringValue(),
            title = titleSpec
        )
    )
}
