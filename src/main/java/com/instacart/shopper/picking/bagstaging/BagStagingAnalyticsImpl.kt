/*
 * Reports that the shopper entered a bag-staging step during picking. It sends one analytics
 * event, tagged with the batch id, delivery id and step name, through the injected analytics API.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi

public class BagStagingAnalyticsImpl(
    public val analyticsApi: AnalyticsApi,
    public val clientMonitoring: ClientMonitoringApi,
) {
    public fun stepEntered(
        batchId: Long,
        deliveryId: Long,
        stepName: String,
    ) {
        val event = AnalyticsEvent(
            event = "batch.picking.bag_staging.step_entered",
            properties = mapOf(
                "batch_id" to batchId,
                "order_delivery_id" to deliveryId,
                "step_name" to stepName,
            ),
        )
        // Each call sends its own event; nothing here removes repeats.
        analyticsApi.track(event)
    }
}
