/*
 * Renders a shopping-list card for an order item change as a vertical column: an optional header
 * text, a row for the last requested item with a pick-to-light control, and a substitute row. The
 * card composable passes its callbacks and currency formatter down to the two row composables.
 * Both rows report clicks with the model's order item rather than the item they display, so the
 * caller gets the same ISOrderItem whichever row is tapped. Pick-to-light taps flow back through
 * pickToLightEventConsumer as events keyed by the order item's product id.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentTitleTextSpec
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.ids.shopper.item.PickToLightSpec
import com.instacart.shopper.ids.shopper.item.ShopperMarkerSpec
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

/**
 * Card for an order item change: an optional status header, the last requested item and, when
 * present, its substitute.
 *
 * Batch rank is only shown when `isMultiBatch` is true.
 */
@Composable
internal fun RedesignOrderItemChangeCard(
    model: ShoppingListItemModel.RedesignOrderItemChange,
    isMultiBatch: Boolean,
    pickToLightState: PickToLightViewState,
    currencyUtil: CurrencyUtil,
    modifier: Modifier = Modifier,
    onItemClick: (ISOrderItem) -> Unit = {},
    pickToLightEventConsumer: (PickToLightEvent) -> Unit = {},
) {
    // Children stack in declaration order, so the header sits above the requested row, which sits
    // above the substitute row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When statusHeader is null no header Text is emitted, and the requested row starts at the
        // top of the column.
        model.statusHeader?.let { header ->
            Text(
                text = header,
                modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = 16.dp),
                style = TextStyleSpec.AccentEmphasized,
                color = ColorSpec.SystemGrayscale80.value(),
            )
        }
        RequestedItemChangeRow(
            model = model,
            isMultiBatch = isMultiBatch,
            pickToLightState = pickToLightState,
            currencyUtil = currencyUtil,
            onItemClick = onItemClick,
            pickToLightEventConsumer = pickToLightEventConsumer,
        )
        // SubstituteRow emits nothing when the model has no substitute item, leaving only the
        // header and the requested row.
        SubstituteRow(model = model, currencyUtil = currencyUtil, onItemClick = onItemClick)
    }
}

/**
 * Builds one FulfillmentItem for lastRequestedItem, but looks up the pick-to-light icon state and
 * builds the click event from the product id of the order item's own item.
 */
@Composable
internal fun RequestedItemChangeRow(
    model: ShoppingListItemModel.RedesignOrderItemChange,
    isMultiBatch: Boolean,
    pickToLightState: PickToLightViewState,
    currencyUtil: CurrencyUtil,
    onItemClick: (ISOrderItem) -> Unit,
    pickToLightEventConsumer: (PickToLightEvent) -> Unit = {},
) {
    val orderItem = model.orderItem
    val productId = orderItem.item.productId
    val itemChangeQty = orderItem.lastOrderItemChange
    // With no last order item change, titleText is null and toFulfillmentItemSpec gets no title
    // spec; otherwise the title shows that change's quantity.
    val titleText =
        itemChangeQty?.let { FulfillmentTitleTextSpec(item = model.lastRequestedItem, displayQuantity = it.quantity) }

    // The rank becomes the identifier icon only in multi-batch mode; with isMultiBatch false and a
    // rank of 2, batchRank is null and no icon is passed.
    val batchRank = model.batchRank.takeIf { isMultiBatch }

    FulfillmentItem(
        itemSpec = model.lastRequestedItem.toFulfillmentItemSpec(
            util = currencyUtil,
            identifierIcon = batchRank,
            size = FulfillmentItemSpec.ImageSize.SMALL,
            titleSpec = titleText,
            trailingOption = FulfillmentItemSpec.TrailingOption.PickToLight(
                PickToLightSpec(
                    iconState = pickToLightState.iconState(productId)
                ) {
                    // The lambda captures productId, so the event names the same product whose
                    // icon state was looked up, tagged with ItemFlowType.LIST.
                    pickToLightEventConsumer(
                        PickToLightEvent.PickToLightClick(
                            productId = productId,
                            itemFlowType = ItemFlowType.LIST,
                        )
                    )
                }
            ),
            onClick = { onItemClick(model.orderItem) },
        )
    )
}

/**
 * Draws the substitute row only when substituteItem is non-null; a tap reports model.orderItem,
 * not the substitute.
 */
@Composable
internal fun SubstituteRow(
    model: ShoppingListItemModel.RedesignOrderItemChange,
    currencyUtil: CurrencyUtil,
    onItemClick: (ISOrderItem) -> Unit,
) {
    model.substituteItem?.let { substituteItem ->
        // The order item's delivered units are shown as the substitute's quantity.
        val qty = model.orderItem.deliveredUnits
        val titleText = FulfillmentTitleTextSpec(item = substituteItem, displayQuantity = qty)
        // A marker is built only when the substitute row's view has a non-empty badge list, and it
        // shows just the first badge's label; with badges [A, B] the marker reads A.
        val markerSpec = model.substituteItemRow?.view?.badges?.takeIf { it.isNotEmpty() }?.let { badges ->
            ShopperMarkerSpec(
                text = badges.firstOrNull()!!.label.toTextSpec(),
                null,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemGrayscale60,
            )
        }
        FulfillmentItem(
            itemSpec = substituteItem.toFulfillmentItemSpec(
                util = currencyUtil,
                size = FulfillmentItemSpec.ImageSize.SMALL,
                titleSpec = titleText,
                optionalFeatures = listOfNotNull(
                    markerSpec?.let { OptionalFeature.ShopperMarkers(listOf(it)) },
                ),
                onClick = { onItemClick(model.orderItem) },
            )
        )
    }
}
