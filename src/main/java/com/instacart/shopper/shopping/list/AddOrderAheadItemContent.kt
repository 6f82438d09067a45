/*
 * Renders one order-ahead row of the shopping list as a FulfillmentItem that has a pick-to-light
 * icon at its trailing edge. An instance holds the row model, the current pick-to-light view state
 * and two callbacks. Calling it inside a lazy list item turns the model's order item into a spec.
 * Taps on the icon go to the pick-to-light consumer, and taps on the row send an item-selected
 * event.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.PickToLightSpec
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import io.reactivex.rxjava3.functions.Consumer

/**
 * The product id comes in as its own argument instead of being read from the model, and it keys
 * both the icon state lookup and the click event.
 */
internal class AddOrderAheadItemContent(
  private val model: ShoppingListItemModel.OrderAheadItem,
  private val pickToLightState: PickToLightViewState,
  private val itemProductId: Long,
  private val pickToLightEventConsumer: Consumer<PickToLightEvent>,
  private val currencyUtil: CurrencyUtil,
  private val eventConsumer: (ShoppingListEvent) -> Unit,
  private val isMultiBatch: Boolean
) {

  @Composable
  operator fun invoke(scope: LazyItemScope) = with(model) {
    // The model's batch rank is used as the icon order only in multi-batch mode; otherwise
    // iconOrder receives null.
    val batchRank = if (isMultiBatch) model.batchRank else null

    // The status label is mapped field by field, and trailing text is optional. The image is
    // SMALL, where regular order items use BIG.
    FulfillmentItem(
      itemSpec = orderItem.toFulfillmentItemSpec(
        util = currencyUtil,
        labelLayoutSpec = LabelLayoutSpec(
          model.statusLabel.label.toTextSpec(),
          model.statusLabel.colorSpec,
          model.statusLabel.icon,
          model.statusLabel.trailingText?.toTextSpec()
        ),
        trailingOption = FulfillmentItemSpec.TrailingOption.PickToLight(PickToLightSpec(
          iconState = pickToLightState.iconState(itemProductId),
          onIconClick = {
            pickToLightEventConsumer.accept(PickToLightEvent.PickToLightClick(itemProductId, ItemFlowType.LIST))
          }
        )),
        iconOrder = batchRank,
        onClick = { eventConsumer(ShoppingListEvent.OrderItemSelectedEvent(model.orderItem)) },
        size = FulfillmentItemSpec.ImageSize.SMALL
      )
    )
  }
}
