/*
 * A view model whose only job is to turn a finish-activity event into a finish-activity effect,
 * leaving its state untouched. Events enter through accept, which passes them to processInput.
 * From there, eventToResults maps each FinishActivityEvent to a FinishActivityResult,
 * resultsToEffects maps that result to a FinishActivityEffect, and updateStateWithResult hands
 * back the state it was given.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class DisputeConfirmationVM : MviVM<DisputeConfirmationEvent, DisputeConfirmationResult, DisputeConfirmationState, DisputeConfirmationEffect>(
    DisputeConfirmationState()
), Consumer<DisputeConfirmationEvent> {
    override fun accept(t: DisputeConfirmationEvent) = processInput(t)
    override fun eventToResults(eventsOO: Observable<DisputeConfirmationEvent>): Observable<out DisputeConfirmationResult> =
        Observable.mergeArray(
            eventsOO.ofType(DisputeConfirmationEvent.FinishActivityEvent::class.java).map {
                DisputeConfirmationResult.FinishActivityResult()
            }
        )
    override fun resultsToEffects(resultsOO: Observable<DisputeConfirmationResult>):
            Observable<out DisputeConfirmationEffect> =
        resultsOO.switchMap {
            when (it) {
                is DisputeConfirmationResult.FinishActivityResult ->
                    Observable.just(DisputeConfirmationEffect.FinishActivityEffect())
            }
        }
    /**
     * Results never alter state, so the initial DisputeConfirmationState stays in place for the
     * whole lifetime of the view model.
     */
    override fun updateStateWithResult(
        state: DisputeConfirmationState,
        result: DisputeConfirmationResult
    ): DisputeConfirmationState = state
}
