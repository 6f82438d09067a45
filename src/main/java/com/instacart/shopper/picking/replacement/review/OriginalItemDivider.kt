/*
 * Draws a sub-section divider for the original item's part of a lazy list.
 */
package com.instacart.shopper.picking.replacement.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
private fun LazyItemScope.OriginalItemDivider() {
    // It passes the string "originalItem", which differs from the string used by
    // ReplacementItemDivider.
    Divider(
        spec = DividerSpec.SubSection("originalItem")
    )
}
