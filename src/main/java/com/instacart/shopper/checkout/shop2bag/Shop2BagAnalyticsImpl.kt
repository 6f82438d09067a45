/*
 * Sends a shop-to-bag analytics event tagged with the current batch and delivery, then writes a
 * debug log line for it.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_shop2bagimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class Shop2BagAnalyticsImpl(
    @Named("order_delivery_id") private val deliveryId: Long,
    private val analyticsApi: AnalyticsApi,
    private val batchId: BatchId
) {

    fun track(event: Shop2BagAnalyticsEvent) {
        val eventName = event.event
        // Map plus lets the right side win, so batch_id and order_delivery_id replace any
        // same-named keys the event supplied.
        val props = event.properties + mapOf(
            "batch_id" to batchId.value,
            "order_delivery_id" to deliveryId
        )
        analyticsApi.track(AnalyticsEvent(eventName, properties = props))
        // Log through the owning team's logger when one is assigned.
        val team = Codeowner_sharedshopper_checkout_shop2bagimpl.CODEOWNER
        // The !! throws when the team has no logger entry, but the analytics call above has
        // already been made by then.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("shop2bag event $event", LogValue("event", event.event))
    }
}
