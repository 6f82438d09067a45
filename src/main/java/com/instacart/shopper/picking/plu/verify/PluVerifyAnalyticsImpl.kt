/*
 * Builds plu_validation analytics events tagged with the batch, order item and delivery IDs, and
 * sends the confirm-click event through AnalyticsApi.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.transitioner.BatchId
import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationStatus
import javax.inject.Named

class PluVerifyAnalyticsImpl(
    val batchId: BatchId,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    val analyticsApi: AnalyticsApi
) {

    /**
     * pluEntered may be null and is sent as a null property. The status is sent by its enum name,
     * not by ordinal.
     */
    fun confirmButtonClicked(pluEntered: String?, status: PluValidationStatus) {
        val event = event(
            name = "confirm_button_click",
            extras = mapOf(
                "plu_entered" to pluEntered,
                "status" to status.name
            )
        )
        analyticsApi.track(event)
    }

    /**
     * Base IDs are placed first and extras added with map plus, which keeps the right-hand value.
     * An extras key named batch_id, order_item_id or delivery_id would therefore replace that ID.
     */
    fun event(name: String, extras: Map<String, Any?>): AnalyticsEvent {
        return AnalyticsEvent(
            event = "plu_validation",
            action = name,
            properties = mapOf(
                "batch_id" to batchId,
                "order_item_id" to orderItemId,
                "delivery_id" to deliveryId
            ) + extras
        )
    }
}
