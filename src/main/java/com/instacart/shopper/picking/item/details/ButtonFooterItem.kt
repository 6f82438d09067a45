/*
 * Wraps a design-system Button in a lazy-list item slot. The ButtonSpec is passed through
 * unchanged, so the spec alone controls label, style and click handling.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

@Composable
public fun LazyItemScope.ButtonFooterItem(
    buttonSpec: ButtonSpec,
) {
    // The 6 dp vertical padding is outside the button, so two footer buttons stacked directly in
    // the list sit 12 dp apart.
    Button(
        spec = buttonSpec,
        modifier = Modifier.padding(vertical = 6.dp)
    )
}
