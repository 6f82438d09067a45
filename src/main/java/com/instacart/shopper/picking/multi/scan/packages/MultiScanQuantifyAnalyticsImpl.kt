/*
 * Builds analytics events for multi-scan package picking, each with one fixed event name, an
 * optional action label, and properties drawn from a batch id and order item, then merged with
 * caller-supplied values.
 */
package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISOrderItem
import javax.inject.Named

class MultiScanQuantifyAnalyticsImpl(
    @Named("batch_id") val batchId: Long,
    val analyticsApi: AnalyticsApi
) {

    /**
     * batch_id comes from the batchId parameter, not the injected property. A null orderItem
     * leaves the three id keys taken from it null. Because map + lets right-hand entries win,
     * additionalValues of with_price_validation to false replaces the default true.
     */
    fun event(
        batchId: Long,
        orderItem: ISOrderItem?,
        label: String? = null,
        additionalValues: Map<String, Any?> = emptyMap()
    ): AnalyticsEvent {

        // Additional values override the common keys
        val values = mapOf(
            "batch_id" to batchId,
            "shopper_order_item_id" to orderItem?.id,
            "order_item_id" to orderItem?.orderItemId,
            "delivery_id" to orderItem?.orderDeliveryId,
            "with_price_validation" to true,
            "order_delivery_id" to orderItem?.orderDeliveryId
        ) + additionalValues

        return AnalyticsEvent(
            event = "batch.picking.multi_scan.packages",
            action = label,
            properties = values
        )
    }

}
