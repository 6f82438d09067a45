/*
 * Turns screen events into results and results into effects, while the state stays as constructed.
 * `updateStateWithResult` returns its input unchanged, so the preview and file given at creation
 * are what the screen shows throughout. The actual closing and deleting happen in the lifecycle
 * observer, which acts on the effects emitted here.
 */
package com.instacart.shopper.reimbursement.view.photo

import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse

import io.reactivex.rxjava3.core.Observable

import java.io.File

import javax.inject.Named

/**
 * Handles viewing and deleting a reimbursement photo
 */
internal class ReimbursementViewPhotoVM(
    val imagePreviewData: ReimbursementFormResponse.ImagePreview?,
    @Named("image_file") val file: File?
) : MviVM<ReimbursementViewPhotoEvent, ReimbursementViewPhotoResult, ReimbursementViewPhotoState, ReimbursementViewPhotoEffect>(
    ReimbursementViewPhotoState(imagePreviewData, file)
) {

    override fun eventToResults(events: Observable<ReimbursementViewPhotoEvent>): Observable<out ReimbursementViewPhotoResult> {
        // Each event class is filtered by type and mapped to the result of the same name.
        return Observable.mergeArray(
            events.ofType(ReimbursementViewPhotoEvent.Close::class.java).map { e ->
                ReimbursementViewPhotoResult.Close()
            },
            events.ofType(ReimbursementViewPhotoEvent.DeletePhoto::class.java).map { e ->
                ReimbursementViewPhotoResult.DeletePhoto()
            }
        )
    }

    override fun updateStateWithResult(
        state: ReimbursementViewPhotoState,
        result: ReimbursementViewPhotoResult
    ): ReimbursementViewPhotoState {
        return state
    }

    override fun errorResult(throwable: Throwable): ReimbursementViewPhotoResult {
        return ReimbursementViewPhotoResult.Error(throwable)
    }

    override fun resultsToEffects(results: Observable<ReimbursementViewPhotoResult>): Observable<out ReimbursementViewPhotoEffect> {
        // `concatMap` keeps effects in result order. `DeletePhoto` carries the file this view
        // model was built with, and `Error` or any other result emits no effect here.
        return results.concatMap { result ->
            when (result) {
                is ReimbursementViewPhotoResult.Close -> {
                    Observable.just(ReimbursementViewPhotoEffect.Close())
                }
                is ReimbursementViewPhotoResult.DeletePhoto -> {
                    Observable.just(ReimbursementViewPhotoEffect.DeletePhoto(file))
                }
                else -> Observable.empty()
            }
        }
    }

}
