/*
 * Schedules and cancels WorkManager jobs for batch nudges: one pull nudge under "batch_nudge", and
 * a queue of autocomplete jobs under "delivery_nudge_autocomplete". Each API method returns a
 * Completable that does nothing until subscribed. The two Supplier classes wrap cancelling and
 * scheduling the pull nudge as plain synchronous calls.
 */
package com.instacart.shopper.batch_nudge.worker

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.instacart.shopper.api.batch.BatchNudgePushData
import com.instacart.shopper.data.batch_nudge.BatchNudgeType

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

class BatchNudgeWorkerApiImpl(
  internal val workManager: WorkManager
) : BatchNudgeWorkerApi {

  override fun enqueuePullNudge(
    workTime: Long,
    type: BatchNudgeType,
    push: BatchNudgePushData?
  ): Completable {
    // The unique work is enqueued only when the Completable is subscribed. The returned Operation
    // is discarded, so completion means the request was handed to WorkManager, not that the worker
    // ran.
    return Completable.fromSupplier {
      workManager
        .enqueueUniqueWork(
          "batch_nudge",
          ExistingWorkPolicy.REPLACE,
          OneTimeWorkRequest
            .Builder(BatchNudgeWorker::class.java)
            .setInputData(
              workDataOf(
                "batch_id" to workTime,
                "type" to type.name,
                "delivery_id" to push?.deliveryId,
                "title" to push?.title,
                "message" to push?.message,
                "sheet_title" to push?.sheetTitle,
                "sheet_message" to push?.sheetMessage,
                "id" to push?.nudgeUniqueId
              )
            )
            .build()
        )
    }
  }

  override fun updateNudge(
    batchId: Long,
    deliveryId: Long,
    nudgeId: String,
    dismissedBy: String?
  ): Completable {
    return Completable.fromSupplier {
      workManager
        .enqueueUniqueWork(
          "delivery_nudge_autocomplete",
          ExistingWorkPolicy.APPEND,
          OneTimeWorkRequest
            .Builder(BatchNudgeAutocompleteWorker::class.java)
            .setInputData(
              workDataOf(
                "batch_id" to batchId,
                "delivery_id" to deliveryId,
                "nudge_id" to nudgeId,
                "dismissed_by" to dismissedBy
              )
            )
            .setConstraints(
              Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            )
            .build()
        )
    }
  }

  override fun cancelAutocomplete(): Completable {
    return Completable.fromSupplier {
      workManager.cancelUniqueWork("delivery_nudge_autocomplete")
    }
  }
}

/**
 * Cancels the pending pull nudge ("batch_nudge" unique work) when run.
 */
class BatchNudgeWorkerCancelSupplier(private val workerApi: BatchNudgeWorkerApiImpl) : Supplier<Unit> {

    override fun get() {
        workerApi.workManager.cancelUniqueWork("batch_nudge")
    }
}

/**
 * Enqueues the pull nudge of this type for the batch when run.
 */
class BatchNudgeWorkerScheduleSupplier(
    private val workerApi: BatchNudgeWorkerApiImpl,
    private val batchId: Long,
    private val type: BatchNudgeType,
    private val push: BatchNudgePushData?,
) : Supplier<Unit> {

    override fun get() {
        // Returns once the enqueue call has been made; it does not wait for the nudge worker to
        // run.
        workerApi.enqueuePullNudge(batchId, type, push).blockingAwait()
    }
}
