/*
 * Enqueues a confirmed-attestation worker for one batch and delivery, then exposes the enqueue
 * operation's outcome as a Completable. The request is enqueued inside get, so each call enqueues
 * again, and subscribing only watches the operation's LiveData state.
 */
package com.instacart.shopper.delivering.state.rpc.attestation

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

internal class EnqueueAttestationSupplier(
  private val batchId: Long,
  private val orderDeliveryId: Long,
  private val impl: DeliveryAttestationApiImpl
) : Supplier<Completable> {

  override fun get(): Completable {
    // The input keys must match the worker's private KEY_BATCH_ID and KEY_ORDER_DELIVERY_ID, or
    // the worker fails on invalid input.
    val workRequest = OneTimeWorkRequestBuilder<ConfirmedAttestationWorker>()
      .setInputData(
        workDataOf(
          "batch_id" to batchId,
          "order_delivery_id" to orderDeliveryId
        )
      )
      .setConstraints(networkRequiredConstraint)
      .build()
    val state = impl.workManager
      .beginUniqueWork("ConfirmedAttestationWorker:$batchId:$orderDeliveryId",
        ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
      .enqueue()
      .state
    return Completable.create(OperationStateOnSubscribe(state))
      .subscribeOn(AndroidSchedulers.mainThread())
  }
}
