/*
 * Turns user events from the digital scales education screen into one-shot effects and records
 * analytics on the way. Continue and EnterWeightManually events each become an EffectResult
 * wrapping the matching effect, and resultsToEffects unwraps these in arrival order. The view
 * state never changes, so effects are the only output.
 */
package com.instacart.shopper.picking.digital.scales

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class DigitalScalesEducationVM(
    val analytics: DigitalScalesEducationAnalyticsImpl
) : MviVM<MviEvent, DigitalScalesResult, DigitalScalesViewState, DigitalScalesEffect>(DigitalScalesViewState()) {

    override fun eventToResults(events: Observable<MviEvent>): Observable<out DigitalScalesResult> {
        // Runs once when eventToResults is called, not once per event, so the screen view is
        // tracked when the stream is set up.
        analytics.event(DigitalScalesEducationAnalyticsImpl.Action.VIEW_DIGITAL_SCALES_EDUCATION).also(analytics.analytics::track)

        return Observable.mergeArray(
            Observable.empty(),
            events.ofType(DigitalScalesEvent.Continue::class.java)
                .map { DigitalScalesResult.EffectResult(DigitalScalesEffect.Continue()) },
            events.ofType(DigitalScalesEvent.EnterWeightManually::class.java)
                .map {
                    // Tracked for every manual-entry event; Continue events record no analytics.
                    analytics.event(DigitalScalesEducationAnalyticsImpl.Action.ENTER_WEIGHT_MANUALLY).also(analytics.analytics::track)
                    DigitalScalesResult.EffectResult(DigitalScalesEffect.EnterWeightManually())
                }
        )
    }

    override fun resultsToEffects(results: Observable<DigitalScalesResult>): Observable<DigitalScalesEffect> {
        // concatMap keeps effects in the same order as their results.
        return results.concatMap { result ->
            when (result) {
                is DigitalScalesResult.EffectResult -> Observable.just<DigitalScalesEffect>(result.effect)
            }
        }
    }

    // The view state carries no data, so results never change it.
    override fun updateStateWithResult(state: DigitalScalesViewState, result: DigitalScalesResult): DigitalScalesViewState {
        return state
    }
}
