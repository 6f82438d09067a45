/*
 * Renders a lazy-list item as a primary button whose label is a string resource formatted with the
 * given name. A click sends a cancel-order event carrying the model's delivery id to the supplied
 * event consumer.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.shopping.list.impl.R

internal class CancelOrderButtonContent(
    private val name: TextSpec,
    private val eventConsumer: (ShoppingListEvent) -> Unit,
    private val model: ShoppingListItemModel.CancelOrderButton
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Button(
            spec = ButtonSpec(
                text = ResourceTextWithFormatArgs(
                    R.string.cancelOrder_cancelCustomersOrder,
                    listOf(name)
                ),
                onClick = { eventConsumer(ShoppingListEvent.CancelOrderEvent(model.deliveryId)) },
                type = ButtonType.Primary
            ),
            modifier = Modifier.padding(16.dp)
        )
    }
}
