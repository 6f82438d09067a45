/*
 * Handles a banner action tap by logging "banner_action_tapped" with the banner type and last
 * known location. It then pauses banner polling and returns a route effect that opens the banner's
 * deeplink.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.toTrackingProperties
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal class BannerActionClickMapper(private val vm: BatchListSheetVM) : Function<Any, Any> {

    override fun apply(event: Any): Any {
        event as BatchListSheetEvent.BannerActionClickEvent
        val batchesEvaluationAnalytics = vm.analytics.batchesEvaluationAnalytics
        // A null banner type is sent as an empty string so the property value is never null.
        val properties = mapOf(EventProperty("type") to (event.bannerType ?: ""))
        val eventName = batchesEvaluationAnalytics.eventName
        val lastLocation = batchesEvaluationAnalytics.locationClient.getLastLocation()
        batchesEvaluationAnalytics.analyticsApi.trackAction(
            eventName,
            "banner_action_tapped",
            properties + (lastLocation?.toTrackingProperties() ?: emptyMap()),
        )
        // Polling is paused before the route effect is returned; nothing in this mapper resumes
        // it.
        vm.bannerRepo.pauseBannersPolling()
        return ISLce.Content(
            RouteViewEffectResult(BatchListSheetEffect.RouteViewEffect(Route.DeepLink(event.deeplink))),
        )
    }
}
