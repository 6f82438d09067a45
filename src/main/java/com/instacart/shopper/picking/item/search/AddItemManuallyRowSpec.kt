/*
 * Sets up an action-only row that shows AddItemManuallyLabel centred horizontally and, when
 * tapped, sends ClickAddItemManuallyEvent through the given callback.
 */
package com.instacart.shopper.picking.item.search

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import com.instacart.design.compose.molecules.rows.specs.ActionOnlyRowSpecBuilder

private class AddItemManuallyRowSpec(
    private val onEvent: (ItemSearchEvent) -> Unit
) : (ActionOnlyRowSpecBuilder) -> Unit {
    override fun invoke(builder: ActionOnlyRowSpecBuilder) {
        builder.label = builder.richLabel(AddItemManuallyLabel)
        // Each configuration wraps onEvent in a new AddItemManuallyClick.
        builder.onClick.onClick = AddItemManuallyClick(onEvent)
        builder.alignment = Alignment.CenterHorizontally as BiasAlignment.Horizontal
    }
}
