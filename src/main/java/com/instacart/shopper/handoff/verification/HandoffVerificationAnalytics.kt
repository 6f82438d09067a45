/*
 * Sends analytics events for handoff verification through AnalyticsApi. The batch id and delivery
 * id given to the constructor are used only by the legacy-return event.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.ISAnalyticsConsts
import com.instacart.shopper.omega.transitioner.BatchId
import java.util.Calendar
import javax.inject.Named

class HandoffVerificationAnalytics constructor(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val analyticsApi: AnalyticsApi,
    analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl
) {
    /**
     * This uses the deliveryId parameter, not the constructor's field, and stamps the event with
     * the current time using DATEFORMAT_DATETIME.
     */
    fun track(deliveryId: Long, eventName: String) {
        val builder = ISAnalyticsDataBuilder(eventName)
        val properties = builder.properties
        properties.put("delivery_id", deliveryId)
        properties.put("time_selected", ISAnalyticsConsts.DATEFORMAT_DATETIME.format(Calendar.getInstance().time))
        val data = builder.build()
        analyticsApi.track(AnalyticsEvent(event = eventName, properties = data))
    }

    /**
     * The event carries only the constructor's delivery and batch ids, with no timestamp.
     */
    fun nonAutomateReturn() {
        val data = buildMap {
            put("order_delivery_id", deliveryId)
            put("batch_id", batchId.value)
        }
        analyticsApi.track(
            AnalyticsEvent(
            event = "batch.handoff.verification.show_legacy_return",
            properties = data
        ))
    }
}
