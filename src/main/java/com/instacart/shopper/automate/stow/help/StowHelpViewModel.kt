/*
 * Turns each stow help event into a one-off UI effect and never changes view state. Each of the
 * four event types is wrapped in an EffectResult holding its matching effect, and results are then
 * unwrapped back into effects. A throwable passed to errorResult becomes an Error effect the same
 * way.
 */
package com.instacart.shopper.automate.stow.help

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable

class StowHelpViewModel :
    MviVM<StowHelpEvent, StowHelpResult, StowHelpViewState, StowHelpEffect>(StowHelpViewState.EMPTY) {

    override fun eventToResults(events: Observable<StowHelpEvent>): Observable<StowHelpResult> {
        // Each stream keeps its own order, but the four are interleaved by arrival time. A new
        // effect object is created for every event.
        return Observable.mergeArray(
            events.ofType(StowHelpEvent.Help::class.java)
                .map { StowHelpResult.EffectResult(StowHelpEffect.Menu()) },
            events.ofType(StowHelpEvent.LocationFull::class.java)
                .map { StowHelpResult.EffectResult(StowHelpEffect.LocationFull()) },
            events.ofType(StowHelpEvent.WrongItems::class.java)
                .map { StowHelpResult.EffectResult(StowHelpEffect.WrongItems()) },
            events.ofType(StowHelpEvent.StowingTips::class.java)
                .map { StowHelpResult.EffectResult(StowHelpEffect.StowingTips()) }

        )
    }

    override fun resultsToEffects(results: Observable<StowHelpResult>): Observable<StowHelpEffect> {
        // The when has no else branch, so a new result subtype needs a branch here. concatMap
        // keeps the results in order.
        return results.concatMap { result ->
            when (result) {
                is StowHelpResult.EffectResult -> Observable.just(result.effect)
            }
        }
    }

    override fun updateStateWithResult(state: StowHelpViewState, result: StowHelpResult): StowHelpViewState {
        // Results carry only effects, so the given state is returned as is.
        return state
    }

    override fun errorResult(throwable: Throwable): StowHelpResult {
        return StowHelpResult.EffectResult(StowHelpEffect.Error(throwable))
    }
}
