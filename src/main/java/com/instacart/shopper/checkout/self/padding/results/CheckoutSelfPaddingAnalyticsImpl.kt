/*
 * Sends checkout self-resolution result events to the analytics API, tagging each with the batch
 * and order delivery ids injected at construction, and echoes the event name to a debug log;
 * trackResults is the public entry and prefixes each name with a fixed scope.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_self_paddingimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import javax.inject.Named

class CheckoutSelfPaddingAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
    @Named(BATCH_ID) val batchId: Long,
    @Named(ORDER_ID) val orderDeliveryId: Long?,
) {

    fun trackResults(event: ResultsEvent) = track(SCOPE, event.name, (event.properties))

    private fun track(eventScope: String, eventName: String, properties: Map<String, Any?>) {
        // The ids come first in the map sum, so a caller property keyed batch_id or
        // order_delivery_id replaces them; for example, name done becomes
        // batch.checkout.self_resolution.results.done.
        AnalyticsEvent("$eventScope.$eventName", properties = mapOf(
            BATCH_ID to batchId,
            ORDER_ID to orderDeliveryId
        ) + properties)
            .apply {
                analyticsApi.track(this)
                // Use the code owner's team logger when one is registered
                val team: Team? = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
                // The !! throws if the team has no entry in teamTimberLoggers.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d("checkout self padding event ${this.eventName}", LogValue("event", this.eventName))
            }
    }

    companion object {

        private const val SCOPE = "batch.checkout.self_resolution.results"

        /**
         * These keys serve both as injection qualifiers and as event property names.
         */
        private const val BATCH_ID = "batch_id"
        private const val ORDER_ID = "order_delivery_id"
    }
}
