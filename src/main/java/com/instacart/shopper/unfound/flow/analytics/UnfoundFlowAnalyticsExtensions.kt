/*
 * Builds one structured unfound-flow event from an item identifier, a location prefix, an action
 * and optional items, then sends it through AnalyticsApi.
 */
package com.instacart.shopper.unfound.flow.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBatchPickingUnfoundFlowV1
import com.instacart.shopper.analytics.structured.StructuredUnfoundFlowItem

/**
 * location - prefix joined with the action value to form the tracked action name
 */
fun AnalyticsApi.trackUnfoundFlowAction(
    itemId: AnalyticsItemIdentifier,
    location: String,
    action: UnfoundFlowAction,
    items: List<UnfoundFlowItem>? = null
) {
  // The action name is "location.actionValue", so location "item_detail" with VIEW_APPEAR gives
  // "item_detail.view_appear".
  trackEvent(
      StructuredEventBatchPickingUnfoundFlowV1(
          batchId = itemId.batchId,
          orderDeliveryId = itemId.orderDeliveryId,
          -1L,
          shopperOrderItemId = itemId.shopperOrderItemId,
          unfoundFlowAction = "${location}.${action.actionValue}",
          unfoundFlowItems = items?.map {
            StructuredUnfoundFlowItem(
                itemId = it.itemId,
                productId = it.productId
            )
          }
      )
  )
}
