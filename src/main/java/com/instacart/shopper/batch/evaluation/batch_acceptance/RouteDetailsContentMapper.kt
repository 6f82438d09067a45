/*
 * Consumes the batch-and-driving-data pair that RouteDetailsMapper's stream emits. It turns the
 * pair into an ISLce.Content holding the view result for the driving details.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.DrivingData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadDrivingDetailsResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object RouteDetailsContentMapper :
    Function<Pair<BatchOptionalData.BatchPresentModel, DrivingData>, ISLce<ViewResult>> {
    /**
     * Combines routes from the driving data with map markers built from the batch; loading keeps
     * its default (false).
     */
    override fun apply(t: Pair<BatchOptionalData.BatchPresentModel, DrivingData>): ISLce<ViewResult> {
        // The pair order is fixed: first is the batch and second the driving data, matching
        // DrivingPairMapper.
        val batchPresent = t.first
        val drivingData = t.second
        // toMapMarkers is called on every apply, once per pair received.
        return ISLce.Content(
            LoadDrivingDetailsResult(
                routes = drivingData.routes,
                mapMarkers = batchPresent.markerData.toMapMarkers(),
            )
        )
    }
}
