/*
 * Defines the contract for one batch evaluation source: loading the batch, order items and route,
 * then accepting or declining. The decline steps default to immediate success, so handlers
 * override only the ones they need. The companion maps "gone" RPC errors to a batch-taken
 * exception.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import android.content.Intent

import com.instacart.shopper.batch.acceptance.analytics.BatchEvaluationEndReason
import com.instacart.shopper.rpc.RpcException

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface BatchEventHandler {

    fun getEventSource(): BatchEventSourceType
    fun getBatch(): Observable<BatchOptionalData>
    fun getOrderItems(): Single<OrderItemsData>
    fun getDrivingRoute(): Single<DrivingData>

    /**
     * The defaults for decline and confirmDecline emit true with no work done, and the default for
     * submitDeclineReason just completes.
     */
    fun decline(reason: BatchEvaluationEndReason): Single<Boolean> = Single.just(true)

    fun confirmDecline(reason: BatchEvaluationEndReason): Single<Boolean> = Single.just(true)

    fun submitDeclineReason(declineReason: String): Completable = Completable.complete()

    /**
     * accept has no default, so each handler must supply the Intent to launch.
     */
    fun accept(): Single<Intent>

    interface EventHandlerException {
        // Keeps the httpCode, code and error of the RpcException it replaces.
        class BatchTakenException(
            httpCode: Int,
            code: String?,
            error: com.instacart.shopper.rpc.Error?,
        ) : RpcException(httpCode, code, error)
    }

    companion object {

        // HTTP 410 and 404 are reported as BatchTakenException
        fun RpcException.toMaybeBatchTakenException(): RpcException {
            // For example, a 404 or 410 becomes BatchTakenException with the same code and error,
            // while a 500 is returned unchanged.
            return if (this.httpCode == 410 || this.httpCode == 404) {
                EventHandlerException.BatchTakenException(httpCode, code, error)
            } else {
                this
            }
        }
    }
}
