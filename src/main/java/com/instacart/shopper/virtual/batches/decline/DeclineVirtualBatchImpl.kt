/*
 * Declines a virtual batch in one of two modes. With async false, it hides the batch at once by
 * adding its id to declinedBatchIds, logs the decline, and enqueues a DeclineVirtualBatchWorker
 * job. That worker calls invoke again with async true, which sends the decline to the backend with
 * retries. Both modes run inside CompletableDefer, so nothing happens until the result is
 * subscribed.
 */
package com.instacart.shopper.virtual.batches.decline

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.virtual.batches.VirtualBatchDeclineType
import com.jakewharton.rxrelay3.BehaviorRelay
import instacart.fulfillment.public_apis.work_details.decline.v1.DeclineBatchServiceApi
import instacart.fulfillment.public_apis.work_details.decline.v1.DeclineRequest
import instacart.fulfillment.public_apis.work_details.decline.v1.DeclineType
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class DeclineVirtualBatchImpl @Inject constructor(
  private val ioDispatcher: CoroutineDispatcher,
  private val lfwGoOnlineRepo: LfwGoOnlineRepo,
  private val service: DeclineBatchServiceApi,
  private val declineVirtualBatchWorkerStarter: DeclineVirtualBatchWorkerStarterImpl,
  private val computationScheduler: Scheduler,
) : DeclineVirtualBatch {

  /**
   * Seeded with an empty set, so value is never null for the !! read below.
   */
  private val declinedBatchIds: BehaviorRelay<Set<Long>> = BehaviorRelay.createDefault(setOf())

  override fun declinedBatchIds(): BehaviorRelay<Set<Long>> = declinedBatchIds

  override fun invoke(
    batchId: Long,
    metadata: String,
    declineType: VirtualBatchDeclineType,
    async: Boolean,
  ): CompletableDefer {
    return CompletableDefer {
      if (async) {
        rxSingle(ioDispatcher) {
          // With no else branch, these two cases cover every VirtualBatchDeclineType value.
          val decline = when (declineType) {
            VirtualBatchDeclineType.Expired -> DeclineType.DECLINE_TYPE_EXPIRED
            VirtualBatchDeclineType.Declined -> DeclineType.DECLINE_TYPE_DECLINE
          }
          // Runs on ioDispatcher, and failures are retried with exponential backoff on
          // computationScheduler.
          service.Decline(DeclineRequest(batchId, metadata, decline))
        }.retryExponential(scheduler = computationScheduler)
          .doOnSuccess {
            // A force_offline response takes the shopper offline. The response is then dropped and
            // errors left after retries are swallowed, so this path never fails.
            if (it.force_offline) {
              lfwGoOnlineRepo.goOfflineInBackground()
            }
          }
          .ignoreElement()
          .onErrorComplete()
      } else {
        Completable.fromAction {
          // Hide from available batches
          declinedBatchIds.accept(declinedBatchIds.value!! + batchId)
          val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.i(
            "Declining virtual batch",
            LogValue("batch_id", batchId),
          )
          // Enqueue for background work
          val request = OneTimeWorkRequestBuilder<DeclineVirtualBatchWorker>()
            .setInputData(
              workDataOf(
                "batch_id" to batchId,
                "metadata" to metadata,
                "decline_type" to declineType.name,
              )
            )
            .build()
          // The work name holds the batch id and the policy is REPLACE, so declining the same
          // batch again replaces its pending job. The input keys and the enum name must match what
          // the worker reads.
          declineVirtualBatchWorkerStarter.workManager.enqueueUniqueWork(
            "decline-virtual-batch-$batchId",
            ExistingWorkPolicy.REPLACE,
            request,
          )
        }
      }
    }
  }
}
