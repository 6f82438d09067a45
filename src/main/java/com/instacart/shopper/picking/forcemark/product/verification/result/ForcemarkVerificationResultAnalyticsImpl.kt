/*
 * Builds analytics events for this screen. The batch, delivery, order item and expected item are
 * fixed once at construction and stamped onto every event.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class ForcemarkVerificationResultAnalyticsImpl(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val expectedItem: ISItem,
    val analyticsApi: AnalyticsApi
) {

    /**
     * Every event is named "item_validation", and name becomes its action. The base properties are
     * joined with params through map plus, so a caller key such as "batch_id" replaces the base
     * value. The delivery id is sent under both "delivery_id" and "order_delivery_id".
     */
    fun event(
        name: String,
        params: Map<String, Any?>
    ): AnalyticsEvent = AnalyticsEvent(
        event = "item_validation",
        action = name,
        properties = mapOf(
            "batch_id" to batchId.value,
            "order_item_id" to orderItemId,
            "delivery_id" to deliveryId,
            "order_delivery_id" to deliveryId,
            "item_id" to expectedItem.id,
            "product_id" to expectedItem.productId,
        ) + params
    )
}
