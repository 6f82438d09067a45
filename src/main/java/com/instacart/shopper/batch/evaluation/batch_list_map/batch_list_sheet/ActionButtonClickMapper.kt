/*
 * Handles an action-button click on the batch list sheet. It logs an "enable_action_tapped"
 * analytics action tagged with the click's tracking type and, when known, the last device
 * location. It then hands the click's own effect back unchanged as a view-effect result.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.toTrackingProperties
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal class ActionButtonClickMapper(private val vm: BatchListSheetVM) : Function<Any, Any> {

    override fun apply(event: Any): Any {
        event as BatchListSheetEvent.ActionButtonClick
        val batchesEvaluationAnalytics = vm.analytics.batchesEvaluationAnalytics
        val properties = mapOf(EventProperty("type") to event.trackingActionType)
        val eventName = batchesEvaluationAnalytics.eventName
        // This may be null when no location is known; the elvis below then adds nothing, so only
        // "type" is sent.
        val lastLocation = batchesEvaluationAnalytics.locationClient.getLastLocation()
        batchesEvaluationAnalytics.analyticsApi.trackAction(
            eventName,
            "enable_action_tapped",
            properties + (lastLocation?.toTrackingProperties() ?: emptyMap()),
        )
        return ISLce.Content(ViewEffectResult(event.clickEffect))
    }
}
