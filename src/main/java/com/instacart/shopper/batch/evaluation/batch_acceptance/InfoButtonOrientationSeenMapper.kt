/*
 * Turns an info-button orientation-seen event into a result stream whose content depends on the
 * tooltip behavior.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.InfoButtonTooltipData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoButtonOrientationSeenEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.UpdateInfoButtonOrientationResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class InfoButtonOrientationSeenMapper(
    private val vm: BatchAcceptanceVM,
) : Function<Any, Any> {
    override fun apply(event: Any): Any {
        // Because this when is an expression, it must cover every Behavior. Orientation records
        // completion for its id at trueTime.safeNow() and emits whatever that repository call
        // produces. Repeatable records nothing and emits one update result holding null.
        return when (val behavior = (event as InfoButtonOrientationSeenEvent).behavior) {
            is InfoButtonTooltipData.Behavior.Orientation -> vm.orientationCompletedRepoApi.markOrientationCompleted(behavior.id, vm.trueTime.safeNow()).toObservable()
            InfoButtonTooltipData.Behavior.Repeatable -> Observable.just(ISLce.Content(UpdateInfoButtonOrientationResult(null)))
        }
    }
}
