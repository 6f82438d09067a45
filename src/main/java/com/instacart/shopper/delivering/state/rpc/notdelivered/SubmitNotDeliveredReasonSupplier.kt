package com.instacart.shopper.delivering.state.rpc.notdelivered

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

/**
 * Enqueues a unique NotDeliveredReasonWorker request and exposes
 * the state of the enqueue operation as a Completable.
 *
 * @param batchId Shopper batch ID to submit the reason for
 * @param orderDeliveryId Shopper order delivery ID to submit the reason for
 * @param reason Not delivered reason to submit
 */
class SubmitNotDeliveredReasonSupplier(
    private val batchId: Long,
    private val orderDeliveryId: Long,
    private val reason: NotDeliveredReason,
    private val impl: NotDeliveredReasonApiImpl
) : Supplier<Completable> {
  override fun get(): Completable {
    // Input keys must match those read in NotDeliveredReasonWorker.workSingle.
    val request = OneTimeWorkRequest.Builder(NotDeliveredReasonWorker::class.java)
        .setInputData(
            workDataOf(
                "batch_id" to batchId,
                "order_delivery_id" to orderDeliveryId,
                "reason" to reason.name
            )
        )
        .setConstraints(networkRequiredConstraint)
        .build()
    // The unique name is per batch and order delivery. APPEND_OR_REPLACE queues after pending work
    // for that name, or starts fresh if the earlier chain failed or was cancelled. Subscribes on
    // the main thread because observeForever requires it.
    return impl.workManager
        .beginUniqueWork(
            "NotDeliveredReasonWorker:$batchId:$orderDeliveryId",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
        .enqueue()
        .getState()
        .let(::OperationStateCompletable)
        .let { Completable.create(it) }
        .subscribeOn(AndroidSchedulers.mainThread())
  }
}
