/*
 * Draws a sub-section divider inside a lazy list item, with 8dp of padding above it.
 */
package com.instacart.shopper.picking.wrong.item.scan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec

@Composable
internal fun LazyItemScope.WrongItemScanScaffoldDivider() {
    Divider(
        spec = DividerSpec.SubSection("forcemark_button_divider"),
        modifier = Modifier
            .padding(top = 8.dp)
    )
}
