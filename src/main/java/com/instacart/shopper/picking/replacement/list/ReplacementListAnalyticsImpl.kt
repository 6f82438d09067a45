/*
 * Builds replacement-list analytics events for an order item without tracking them, so the caller
 * must send the returned event.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISOrderItem

class ReplacementListAnalyticsImpl(val analyticsApi: AnalyticsApi) {

  fun event(
    properties: Map<String, Any?>,
    item: ISOrderItem,
    action: String,
    extraProperties: Map<String, Any?> = emptyMap()
  ): AnalyticsEvent {
    // Map plus lets later maps win on duplicate keys. The item's ids act as defaults, properties
    // override them, and extraProperties override both. For example, properties holding
    // "delivery_id" to 5 replace the item's delivery id under that key.
    val allProperties: Map<String, Any?> = mapOf<String, Any?>(
      "shopper_order_item_id" to item.id,
      "order_item_id" to item.orderItemId,
      "delivery_id" to item.orderDeliveryId,
      "order_delivery_id" to item.orderDeliveryId
    ) + properties + extraProperties

    return AnalyticsEvent(
      event = "replacement.list",
      action = action,
      properties = allProperties
    )
  }
}
