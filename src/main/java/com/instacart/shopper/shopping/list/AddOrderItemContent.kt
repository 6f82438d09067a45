/*
 * Renders a regular order item row with a pick-to-light icon and a coach mark that depends on
 * which orientations are still pending. It reads the product id, asks PickToLightViewState about
 * each orientation key, and chooses the tooltip text and whether to show it. It then builds a
 * FulfillmentItem spec. Dismissing the coach mark sends MarkOrientationCompleted for the
 * orientation that caused it, and tapping the row sends a selection event.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.PickToLightSpec
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.pick.to.light.R
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import io.reactivex.rxjava3.functions.Consumer

internal class AddOrderItemContent(
  private val model: ShoppingListItemModel.OrderItem,
  private val pickToLightState: PickToLightViewState,
  private val pickToLightEventConsumer: Consumer<PickToLightEvent>,
  private val currencyUtil: CurrencyUtil,
  private val eventConsumer: (ShoppingListEvent) -> Unit,
  private val isMultiBatch: Boolean
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    val itemTemplate = model.orderItem.item
    val itemProductId = itemTemplate.productId
    // This flag only chooses the tooltip text; it does not make the coach mark show by itself.
    val shouldShowAutoShoppingListFlyIn = pickToLightState.shouldShowOrientation("p2l_auto_shopping_list")
    // The second manual orientation applies only to the item at the top of its column.
    val shouldShowManualShoppingListFlyIn2 =
      model.isFirstItemInColumn && pickToLightState.shouldShowOrientation("p2l_manual_shopping_list_2")
    // This is true only for the product stored for the after-picked tooltip, and only while the
    // auto orientation is still pending.
    val recentlyPicked = pickToLightState.productToShowAfterPickedToolTip == itemProductId
      && pickToLightState.shouldShowOrientation("p2l_auto_shopping_list")
    // The text can differ from what caused the coach mark to show: if both orientations are
    // pending and the item is first in its column, the coach mark shows because of the manual flag
    // but uses the select-item text, and dismissing it completes the manual key.
    val tooltipResId = if (shouldShowAutoShoppingListFlyIn) {
      R.string.pick_to_light_tooltip_text_select_item
    } else {
      R.string.pick_to_light_tooltip_text_manual_flow
    }
    val batchRank = if (isMultiBatch) model.batchRank else null
    // The image is BIG, and quantityIndex is null when the model has no supplemental info.
    FulfillmentItem(
      itemSpec = model.orderItem.toFulfillmentItemSpec(
        currencyUtil,
        trailingOption = FulfillmentItemSpec.TrailingOption.PickToLight(PickToLightSpec(
          iconState = pickToLightState.iconState(itemProductId),
          onIconClick = {
            pickToLightEventConsumer.accept(PickToLightEvent.PickToLightClick(itemProductId, ItemFlowType.LIST))
          },
          coachMarkText = ResourceText(tooltipResId),
          showCoachMark = shouldShowManualShoppingListFlyIn2 || recentlyPicked,
          onCoachMarkDismissed = {
            pickToLightEventConsumer.accept(
              PickToLightEvent.MarkOrientationCompleted(
                if (shouldShowManualShoppingListFlyIn2) "p2l_manual_shopping_list_2" else "p2l_auto_shopping_list"
              )
            )
          }
        )),
        iconOrder = batchRank,
        onClick = { eventConsumer(ShoppingListEvent.OrderItemSelectedEvent(model.orderItem)) },
        size = FulfillmentItemSpec.ImageSize.BIG,
        quantityIndex = model.itemSupplementalInfo?.itemIndex,
        optionalFeatures = model.optionalFeatures
      )
    )
  }
}
