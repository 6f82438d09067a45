/*
 * Renders a ButtonSpec as a lazy-list entry. It draws exactly the same way as ButtonFooterItem:
 * same Button and same padding, only the parameter name differs.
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
public fun LazyItemScope.ButtonItem(
    spec: ButtonSpec,
) {
    // There is no horizontal padding, so the button's width and side insets come from the spec and
    // the enclosing list.
    Button(
        spec = spec,
        modifier = Modifier
            .padding(vertical = 6.dp),
    )
}
