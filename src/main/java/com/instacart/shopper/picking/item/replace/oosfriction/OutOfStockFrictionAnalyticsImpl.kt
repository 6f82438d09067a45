/*
 * Builds and sends analytics events for the out-of-stock photo-sharing screen. Each track method
 * pairs one action name with the shared event name and a param map, wraps them in an
 * AnalyticsEvent and hands it to the analytics API. The map starts with the batch, delivery and
 * order item ids from the constructor. Actions that need extra fields pass a small function object
 * to defaultParams, which calls it once and appends its entries.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class OutOfStockFrictionAnalyticsImpl(
    val batchId: BatchId,
    @Named("order_delivery_id")
    val deliveryId: Long,
    @Named("order_item_id")
    val shopperOrderItemId: Long,
    val analytics: AnalyticsApi
) {

    // Ids shared by every event, followed by the event's own params
    fun defaultParams(params: () -> Map<String, Any> = { emptyMap() }): Map<String, Any> {
        // Map addition keeps the right side's value on a key clash, so a params entry named
        // "batch_id" would replace the batch id; the item and delivery ids are each sent under two
        // keys.
        return mapOf<String, Any>(
            "order_item_id" to shopperOrderItemId,
            "shopper_order_item_id" to shopperOrderItemId,
            "delivery_id" to deliveryId,
            "order_delivery_id" to deliveryId,
            "batch_id" to batchId.value
        ) + params()
    }

    fun trackSkipClick() {
        analytics.track(AnalyticsEvent(EVENT_NAME, "skip_tapped", defaultParams()))
    }

    fun trackAddPhotoClick(numberPhotos: Int) {
        analytics.track(AnalyticsEvent(EVENT_NAME, "add_photo_tapped", defaultParams(TrackAddPhotoClickParams(numberPhotos))))
    }

    fun trackMessageSent(messageLength: Int, numberPhotos: Int) {
        analytics.track(AnalyticsEvent(EVENT_NAME, "message_sent", defaultParams(TrackMessageSentParams(messageLength, numberPhotos))))
    }

    /**
     * This is a function object, so the message fields are only built when defaultParams calls it.
     */
    private class TrackMessageSentParams(private val messageLength: Int, private val numberPhotos: Int) : () -> Map<String, Any> {
        override fun invoke(): Map<String, Any> {
            return mapOf(
                "message_length" to messageLength,
                "number_of_photos" to numberPhotos
            )
        }
    }

    private class TrackAddPhotoClickParams(private val numberPhotos: Int) : () -> Map<String, Any> {
        override fun invoke(): Map<String, Any> {
            return mapOf(
                "number_of_photos_at_time_of_click" to numberPhotos,
            )
        }
    }

    private companion object {
        // The share-photo screen's route path, under the picking events
        const val EVENT_NAME = "batch.picking.item_replacement.share_photo"
    }
}
