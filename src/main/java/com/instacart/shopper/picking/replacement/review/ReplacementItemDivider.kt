/*
 * Draws a sub-section divider for the replacement item's part of a lazy list.
 */
package com.instacart.shopper.picking.replacement.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
private fun LazyItemScope.ReplacementItemDivider() {
    // It passes the string "replacementItem", which differs from the string used by
    // OriginalItemDivider.
    Divider(
        spec = DividerSpec.SubSection("replacementItem")
    )
}
