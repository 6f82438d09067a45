/*
 * Builds item-validation analytics events for one wrong-item scan. Each event carries the batch,
 * delivery, item and product identifiers supplied through named injections, plus the joined
 * validation messages.
 */
package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class WrongItemScanAnalyticsImpl(
  val batchId: BatchId,
  @Named("validation_messages") val warningMessages: List<String>,
  @Named("order_delivery_id") val deliveryId: Long,
  @Named("order_item_id") val orderItemId: Long,
  @Named("incorrect_item") val incorrectItem: ISItem?,
  @Named("item") val correctItem: ISItem,
  val analyticsApi: AnalyticsApi,
) {

  /**
   * Caller properties are merged last, so a caller key that matches a base key, such as batch_id,
   * replaces the base value.
   */
  fun event(
    event: String,
    properties: Map<String, Any?> = emptyMap(),
  ) = AnalyticsEvent(
    "item_validation",
    event,
    mapOf(
      "batch_id" to batchId.value,
      "order_item_id" to orderItemId,
      "delivery_id" to deliveryId,
      "order_delivery_id" to deliveryId,
      "item_id" to correctItem.id,
      "product_id" to correctItem.productId,
      "wrong_item_id" to incorrectItem?.id,
      "wrong_product_id" to incorrectItem?.productId,
      "validation_messages" to warningMessages.joinToString(", ")
    ) + properties
  )
}
