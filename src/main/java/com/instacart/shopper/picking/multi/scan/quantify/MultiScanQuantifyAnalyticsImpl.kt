/*
 * Builds the analytics event for the multi-scan quantify flow, always under the event name
 * batch.picking.multi_scan and with a fixed set of batch and item properties that callers can
 * extend.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISOrderItem
import javax.inject.Named

class MultiScanQuantifyAnalyticsImpl(
    @Named("batch_id") val batchId: Long,
    val analyticsApi: AnalyticsApi,
) {

    fun event(
        batchId: Long,
        item: ISOrderItem?,
        screenName: String? = null,
        extraProperties: Map<String, Any?> = emptyMap(),
    ): AnalyticsEvent {
        // The batchId parameter fills batch_id, not the injected constructor field. A null item
        // makes every item-derived value null. Because Map plus lets the right-hand map win on
        // duplicate keys, passing with_price_validation=false in extraProperties replaces the
        // built-in true.
        return AnalyticsEvent(
            "batch.picking.multi_scan",
            screenName,
            mapOf(
                "batch_id" to batchId,
                "shopper_order_item_id" to item?.id,
                "order_item_id" to item?.orderItemId,
                "delivery_id" to item?.orderDeliveryId,
                "order_delivery_id" to item?.orderDeliveryId,
                "with_price_validation" to true
            ) + extraProperties
        )
    }
}
