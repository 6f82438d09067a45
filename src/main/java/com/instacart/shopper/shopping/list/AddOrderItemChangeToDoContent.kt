/*
 * Renders the large row for an order item change that is still to be done, showing the item from
 * the latest change when there is one. A pick-to-light icon is added as the trailing control. The
 * icon's state comes from the shared PickToLightViewState, and its taps go to the pick-to-light
 * consumer. Taps on the row itself send an OrderItemSelectedEvent to the shopping-list consumer.
 * The batch rank is shown as an order icon only in multi-batch mode.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.PickToLightSpec
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

internal class AddOrderItemChangeToDoContent(
    private val model: ShoppingListItemModel.OrderItemChangeToDo,
    private val pickToLightState: PickToLightViewState,
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
    private val currencyUtil: CurrencyUtil,
    private val eventConsumer: (ShoppingListEvent) -> Unit,
    private val isMultiBatch: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Pick-to-light state and clicks are keyed by the ordered item's product id, even when the
        // row displays the changed item chosen below.
        val itemId = model.orderItem.item.productId
        // Falls back to the ordered item when no change carries a replacement item
        val item = model.orderItem.lastOrderItemChange?.item ?: model.orderItem.item
        FulfillmentItem(
            model.orderItem.toFulfillmentItemSpec(
                iconOrder = if (isMultiBatch) model.batchRank else null,
                util = currencyUtil,
                item = item,
                size = FulfillmentItemSpec.ImageSize.BIG,
                trailingOption = FulfillmentItemSpec.TrailingOption.PickToLight(
                    spec = PickToLightSpec(
                        iconState = pickToLightState.iconState(itemId),
                        onIconClick = {
                            pickToLightEventConsumer(
                                PickToLightEvent.PickToLightClick(itemId, ItemFlowType.LIST)
                            )
                        }
                    )
                ),
                onClick = {
                    eventConsumer(ShoppingListEvent.OrderItemSelectedEvent(model.orderItem))
                },
            )
        )
    }
}
