/*
 * Tracks one analytics event when the rating-protection bottom sheet is shown. The event is tagged
 * with the batch, the selected order item, the delivery and the screen the sheet was opened from.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class RatingProtectionAnalyticsImpl(
  val analyticsApi: AnalyticsApi
) {
  fun trackBottomSheetShown(
    batchId: Long,
    selectedOrderItemId: Long,
    orderDeliveryId: Long,
    location: RatingProtectionLocation
  ) {
    analyticsApi.track(
      AnalyticsEvent(
        event = "rating_protection",
        action = "show",
        properties = mapOf(
          "batch_id" to batchId,
          "order_item_id" to selectedOrderItemId,
          "delivery_id" to orderDeliveryId,
          "order_delivery_id" to orderDeliveryId,
          "source" to location.value
        )
      )
    )
  }
}
