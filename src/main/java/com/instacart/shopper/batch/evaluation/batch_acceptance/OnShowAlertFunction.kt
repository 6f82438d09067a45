/*
 * Maps an alert event to an AlertResult that carries the same alert spec. It runs synchronously
 * and reads no view-model state.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AlertEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AlertResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Forwards the event's alert spec as an [AlertResult].
 *
 * BatchAcceptanceVM
 */
object OnShowAlertFunction : Function<ViewEvent, ISLce<out ViewResult>> {
  override fun apply(event: ViewEvent): ISLce<AlertResult> {
    // Any other ViewEvent makes this cast throw. After the cast, event is smart-cast, so alertSpec
    // can be read.
    event as AlertEvent
    return ISLce.Content(AlertResult(event.alertSpec))
  }
}
