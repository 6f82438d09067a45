/*
 * Sends age verification analytics events through analyticsApi, with the batch and delivery ids
 * fixed at construction.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.ISAnalyticsConsts
import com.instacart.shopper.omega.transitioner.BatchId

import java.util.Calendar

import javax.inject.Named

/**
 * Responsible for sending state tracking events for the Age Verification flow
 */
class AgeCheckAnalytics(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val analyticsApi: AnalyticsApi,
    analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
) {
    /**
     * Sends the constructor's delivery and batch ids under the order_delivery_id and batch_id
     * keys.
     */
    fun nonAutomateReturn() {
        analyticsApi.track(
            AnalyticsEvent(
                event = "batch.delivering.verification.show_legacy_return",
                properties = buildMap {
                    put("order_delivery_id", deliveryId)
                    put("batch_id", batchId.value)
                }
            )
        )
    }

    /**
     * Uses the deliveryId argument, not the property, under the key delivery_id, so callers can
     * report a different delivery.
     */
    fun track(deliveryId: Long, eventName: String) {
        val builder = ISAnalyticsDataBuilder(eventName)
        builder.properties.put("delivery_id", deliveryId)
        // Stamps the event with the current time, formatted by DATEFORMAT_DATETIME when track is
        // called rather than when the class is built.
        builder.properties.put("time_selected", ISAnalyticsConsts.DATEFORMAT_DATETIME.format(Calendar.getInstance().time))
        val kv = builder.build()

        analyticsApi.track(AnalyticsEvent(event = eventName, properties = kv))
    }
}
