/*
 * Emits the block-customer heading as one lazy-list item by building a SectionTitleSpec with the
 * key "title", the Title text style and the bc_title string, with both remaining slots null, and
 * rendering it through SectionTitle.
 */
package com.instacart.shopper.delivery.feedback.block

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.delivery.feedback.block.impl.R

internal val BlockCustomerTitle: @Composable LazyItemScope.() -> Unit = {
    val titleSpec = SectionTitleSpec(
        "title",
        TextStyleSpec.Title,
        ResourceText(R.string.bc_title),
        null,
        null
    )
    SectionTitle(spec = titleSpec)
}
