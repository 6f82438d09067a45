/*
 * Handles a store marker tap by recording an analytics action through the view model. It then
 * returns a no-op content result, so the tap changes no view state.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.StoreMarkerClickEvent
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Tracks that the store marker was tapped and emits a no-op result.
 *
 * BatchAcceptanceVM
 */
class OnStoreMarkerClickFunction(
  private val vm: BatchAcceptanceVM
) : Function<ViewEvent, ISLce<out ViewResult>> {

  override fun apply(event: ViewEvent): ISLce<NoOpResult> {
    // Only StoreMarkerClickEvent is expected, and any other event throws here before anything is
    // tracked.
    event as StoreMarkerClickEvent
    // Tracking runs synchronously inside apply, once per event.
    vm.analytics.trackAction("store_marker_tapped")
    return ISLce.Content(NoOpResult)
  }
}
