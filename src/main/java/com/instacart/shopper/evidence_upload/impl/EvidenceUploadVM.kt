/*
 * Drives the evidence photo upload screen as an MVI view model: events become results, and results
 * both update the state and become one-shot effects. A submitted photo is sent through the
 * endpoint with the injected id and type, and the flow emits a start result followed by a success
 * or error result. An error returns the state to Capturing and a start moves it to Uploading. A
 * success or finish result emits a finish effect.
 */
package com.instacart.shopper.evidence_upload.impl

import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

internal class EvidenceUploadVM(
    private val endpoint: EvidenceUploadEndpoint,
    @Named("evidence_upload_id") private val id: String,
    @Named("evidence_upload_type") private val type: String
): MviVM<Event, Result, State, Effect>(State()) {

    override fun eventToResults(events: Observable<Event>): Observable<out Result> {
        // switchMap drops an upload still in flight when a new event arrives, so only the latest
        // submission produces results.
        return events.switchMap { event ->
            when(event) {
                is PhotoSubmittedEvent -> {
                    // Completion becomes a Content item and any failure becomes an Error item, so
                    // the stream never errors out. Each upload yields Loading, then exactly one of
                    // these, mapped to started, success or error results.
                    endpoint.uploadImage(id.toRequestBody(), type.toRequestBody(), event.file.toImagePart("image"))
                        .andThen(Observable.fromSupplier { ISLce.Content(Unit) as ISLce<Unit> })
                        .onErrorReturn { throwable -> ISLce.Error<Unit>(null, throwable) }
                        // Loading is emitted before the upload is subscribed
                        .startWithItem(ISLce.Loading<Unit>())
                        .map { state ->
                            when (state) {
                                is ISLce.Loading -> UploadStartedResult()
                                is ISLce.Content -> UploadSuccessResult()
                                is ISLce.Error -> ErrorResult(state.throwable!!)
                            }
                        }
                }

                is PhotoSubmittedErrorEvent -> Observable.just(ErrorResult(event.throwable))
            }
        }
    }

    override fun resultsToEffects(results: Observable<Result>): Observable<out Effect> {
        // Started results produce no effect, so only errors and completions reach the screen as
        // effects.
        return results.switchMap { result ->
            when(result) {
                is ErrorResult -> Observable.just(ErrorEffect(result.error))
                is FinishResult, is UploadSuccessResult -> Observable.just(FinishEffect())
                is UploadStartedResult -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(state: State, result: Result): State {
        // Success and finish keep the current state, and any error resets the step to Capturing.
        return when(result) {
            is ErrorResult -> State(Capturing())
            is FinishResult, is UploadSuccessResult -> state
            is UploadStartedResult -> State(Uploading())
        }
    }
}
