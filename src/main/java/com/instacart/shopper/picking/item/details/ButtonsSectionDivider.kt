/*
 * Draws a sub-section divider for a ButtonRow in a lazy list.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

class ButtonsSectionDivider(private val buttonRow: ButtonRow) {
    @Composable
    fun LazyItemScope.Content() = Divider(
        DividerSpec.SubSection("divider_bellow_${buttonRow.text}")
    )
}
