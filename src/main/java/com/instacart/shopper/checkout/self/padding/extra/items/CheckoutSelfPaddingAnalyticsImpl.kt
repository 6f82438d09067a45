/*
 * Sends an analytics event for the self-resolution extra-items screen, tagged with the injected
 * batch id and order delivery id, then writes a debug log line naming it. trackExtraItems builds
 * the event name from the event's name, merges the fixed id properties with the event's own, and
 * hands the result to AnalyticsApi.track before it picks a logger.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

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
    private val analyticsApi: AnalyticsApi,
    @param:Named("batch_id") private val batchId: Long,
    @param:Named("order_delivery_id") private val orderDeliveryId: Long?
) {

    fun trackExtraItems(event: ExtraItemsEvent) {
        // For an event whose name is X, the result is
        // batch.checkout.self_resolution.extra_items.X.
        val eventName = "batch.checkout.self_resolution.extra_items.${event.name}"

        // Map plus keeps the right-hand value when keys clash, so an event property named batch_id
        // or order_delivery_id replaces the injected one. order_delivery_id may be null.
        val properties = buildMap {
            put("batch_id", batchId)
            put("order_delivery_id", orderDeliveryId)
        } + event.properties

        AnalyticsEvent(
            event = eventName,
            properties = properties
        ).also {
            analyticsApi.track(it)
            // Use the owning team's logger when a code owner is set, otherwise the shared one
            val team: Team? = Codeowner_sharedshopper_checkout_self_paddingimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.d("checkout self padding event ${it.eventName}", LogValue("event", it.eventName))
        }
    }
}
