/*
 * Builds analytics events for ESL flashing, tagging each one with batch and order item ids and an
 * event version of 1.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISOrderItem

class EslFlashAnalyticsImpl(val analyticsApi: AnalyticsApi) {
    companion object {
        /**
         * Caller properties are added after the base keys, so a caller key such as batch_id
         * replaces the base value; delivery_id and order_delivery_id both carry the order delivery
         * id.
         */
        @JvmStatic
        fun event(batchId: Long, orderItem: ISOrderItem, name: String, properties: Map<String, Any?>) =
            AnalyticsEvent(
                name,
                properties = mapOf(
                    "event_version" to 1f,
                    "shopper_order_item_id" to orderItem.id,
                    "order_item_id" to orderItem.orderItemId,
                    "delivery_id" to orderItem.orderDeliveryId,
                    "order_delivery_id" to orderItem.orderDeliveryId,
                    "batch_id" to batchId,
                ) + properties
            )
    }
}
