/*
 * Maps screen Events to Results, Results to new state, and a successful submit to a finish Effect.
 * Text edits, screen load and alert dismissal map directly to results. A submit calls the returns
 * repository with the batch id and the two texts and yields either success or an Error result.
 * Each result first updates the state, then goes through the transformer, which rebuilds the specs
 * with processInput as their event sink.
 */
package com.instacart.shopper.returns.not_accepted_reason

import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.ReturnsRepo
import io.reactivex.rxjava3.core.Observable

class NotAcceptedReasonVM(
    val batchId: BatchId,
    val transformer: NotAcceptedReasonTransformer,
    val returnsRepo: ReturnsRepo
) : MviVM<Event, Result, ViewState, Effect>(ViewState()) {

    override fun eventToResults(eventStream: Observable<Event>): Observable<Result> {
        // mergeArray keeps every branch subscribed at once, so results from different event types
        // arrive in whatever order they occur.
        return Observable.mergeArray(
            eventStream.ofType(Event.ScreenLoad::class.java).map { Result.ScreenLoad() },
            submitClicked(eventStream),
            eventStream.ofType(Event.UpdateStoreName::class.java).map { Result.UpdateStoreName(it.name) },
            eventStream.ofType(Event.UpdateDetails::class.java).map { Result.UpdateDetails(it.details) },
            eventStream.ofType(Event.RemoveAlert::class.java).map { Result.RemoveAlert() }
        )
    }

    /**
     * With flatMap, repeated submits run at the same time. onErrorReturn turns a failure into an
     * item, so a failed call does not end the merged result stream.
     */
    private fun submitClicked(eventStream: Observable<Event>): Observable<Result> {
        return eventStream
            .ofType(Event.SubmitClicked::class.java)
            .flatMap { event ->
                returnsRepo.submitNotAcceptedReason(
                    batchId.value,
                    event.storeName,
                    event.details
                )
                    .toSingleDefault<Result>(Result.SubmitSuccess())
                    .onErrorReturn { Result.Error(it) }
                    .toObservable()
            }
    }

    /**
     * Only success finishes the screen; errors show up through state instead.
     */
    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        return results.concatMap { result ->
            when (result) {
                is Result.SubmitSuccess -> Observable.just<Effect>(Effect.Finish())
                else -> Observable.empty()
            }
        }
    }

    /**
     * ScreenLoad and SubmitSuccess fall to else and leave the state unchanged, but they still
     * reach the transformer below. That is how ScreenLoad produces the first full UIState.
     */
    override fun updateStateWithResult(state: ViewState, result: Result): ViewState {
        val updatedState = when (result) {
            is Result.UpdateStoreName -> state.copy(storeName = result.name)
            is Result.UpdateDetails -> state.copy(details = result.details)
            is Result.Error -> transformer.withError(state, result.throwable, ::processInput)
            is Result.RemoveAlert -> transformer.removeAlert(state)
            else -> state
        }
        // Always rebuilds the specs, so they reflect the latest text and any error change made
        // above.
        return transformer(updatedState, ::processInput)
    }
}
