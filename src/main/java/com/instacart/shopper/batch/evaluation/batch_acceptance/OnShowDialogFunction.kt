/*
 * Turns a dialog event into a content result that holds a ShowDialogEffect with the event's dialog
 * spec. It reads no view-model state.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ShowDialogEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ShowDialogEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Forwards the event's dialog spec as a [ShowDialogEffect] wrapped in a [ViewEffectResult].
 *
 * BatchAcceptanceVM
 */
object OnShowDialogFunction : Function<ViewEvent, ISLce<out ViewResult>> {
  override fun apply(event: ViewEvent): ISLce<ViewEffectResult> {
    // Any other ViewEvent makes this cast throw. After the cast, event is smart-cast, so
    // dialogSpec is readable.
    event as ShowDialogEvent
    // Unlike the alert path, which returns its spec as its own result type, the spec is nested in
    // an effect inside a ViewEffectResult.
    return ISLce.Content(ViewEffectResult(ShowDialogEffect(event.dialogSpec)))
  }
}
