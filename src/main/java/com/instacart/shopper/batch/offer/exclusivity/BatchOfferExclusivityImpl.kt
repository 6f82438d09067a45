/*
 * Queues a network-constrained, one-off BatchOfferExclusivityWorker job that carries a batch id,
 * optional metadata and an action, then waits for that job to finish. The returned Completable
 * first settles on the state of WorkManager's enqueue operation. It then waits on
 * BatchOfferExclusivityWorker.awaitCompletion with a config built from the same values, so callers
 * see completion only after the worker has run.
 */
package com.instacart.shopper.batch.offer.exclusivity

import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.instacart.shopper.batch.offer.exclusivity.workers.BatchOfferExclusivityWorker
import com.instacart.shopper.batch.offer.exclusivity.workers.OperationStateCompletable
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.UUID

class BatchOfferExclusivityImpl(
  val workManager: WorkManagerImpl,
) {

  fun start(batchId: Long, metadata: String?, action: BatchOfferExclusivityWorker.Config.Action): Completable {
    val id = UUID.randomUUID()
    val config = BatchOfferExclusivityWorker.Config(
      batchId = batchId,
      metadata = metadata,
      action = action
    )

    val request = OneTimeWorkRequestBuilder<BatchOfferExclusivityWorker>()
      .addTag("batch-offer-exclusivity-tag-${batchId}")
      .setConstraints(networkRequiredConstraint)
      .setId(id)
      .setInputData(
        workDataOf(
          "batch_id" to batchId,
          "metadata" to metadata,
          "action" to action.name
        )
      )
      .build()

    // Every job for a batch shares one unique name, and APPEND_OR_REPLACE queues a new job behind
    // a pending one for that batch, so lock and unlock for a batch run in order. A failed or
    // cancelled chain is replaced instead. Enqueue state is observed on the main thread, and defer
    // creates the await only after the enqueue completes.
    return workManager.enqueueUniqueWork(
      "batch-offer-exclusivity-worker-${batchId}",
      ExistingWorkPolicy.APPEND_OR_REPLACE,
      request
    ).state.toCompletable()
      .subscribeOn(AndroidSchedulers.mainThread())
      .andThen(Completable.defer { BatchOfferExclusivityWorker.awaitCompletion(workManager, config) })
  }

  private fun LiveData<Operation.State>.toCompletable(): Completable = Completable.create(OperationStateCompletable(this))
}
