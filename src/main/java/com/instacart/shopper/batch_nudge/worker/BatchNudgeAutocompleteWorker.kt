/*
 * Reports a nudge as autocompleted by posting delivery_id, nudge_id and dismissed_by from the work
 * input. Any failure becomes Retry, so WorkManager runs the work again until the post succeeds.
 */
package com.instacart.shopper.batch_nudge.worker

import android.content.Context

import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.instacart.shopper.batch_nudge.BatchNudgeComponent
import com.instacart.shopper.scopes.ComponentHolder

import io.reactivex.rxjava3.core.Single

/***
 * WorkManager Worker which reports a nudge as autocompleted.
 * It asks to be retried until the request is successful.
 */
class BatchNudgeAutocompleteWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : RxWorker(context, workerParameters) {

    /**
     * This is resolved when the worker is built, so the component must already be registered.
     */
    private val endpoint = ComponentHolder.requireComponent(BatchNudgeComponent.Parent::class.java).batchNudgeEndpoint()

    override fun createWork(): Single<Result> {
        // A missing delivery_id is sent as -1.
        val delivery = inputData.getLong("delivery_id", -1L)
        return endpoint.postNudgeAutocomplete(
            delivery,
            mapOf(
                "nudge_id" to inputData.getString("nudge_id")!!,
                "dismissed_by" to inputData.getString("dismissed_by"),
            ),
        )
            .andThen(Single.just<Result>(Result.Success()))
            .onErrorReturnItem(Result.Retry())
    }
}
