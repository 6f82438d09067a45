/*
 * Decides whether a batch's item image preload still needs scheduling and, if it does, schedules
 * it. It waits on the work infos of earlier runs under the batch's unique name and skips when all
 * of them succeeded. Otherwise it queues a network-bound one-time preload request carrying the
 * batch and delivery ids.
 */
package com.instacart.shopper.workers.batch

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.google.common.util.concurrent.ListenableFuture
import com.instacart.shopper.log.Codeowner_sharedshopper_workersimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class ItemImagesLoadTask(
  private val workInfoListFuture: ListenableFuture<List<WorkInfo>>,
  private val batchUniqueTag: String,
  private val batchId: Long,
  private val deliveryIds: List<Long>,
  private val batchWorkerApi: BatchWorkerApiImpl
) : Runnable {
  override fun run() {
    // get() blocks until the query finishes, and it throws if the query failed, so nothing is
    // queued.
    val workInfoList = workInfoListFuture.get()
    // An empty list means no run was ever scheduled. Any state other than SUCCEEDED falls through
    // to queue again: [SUCCEEDED, FAILED] gives false.
    val isLoadImageExecuted = workInfoList.isNotEmpty() &&
      workInfoList.all { workInfo -> workInfo.state == WorkInfo.State.SUCCEEDED }

    if (isLoadImageExecuted) {
      logVerbose("Load item images for $batchUniqueTag is already executed, returning")
      return
    }

    logVerbose("Load item images $batchUniqueTag")

    val constraints = BatchWorkerApiImpl.networkRequiredConstraint

    val inputData = Data.Builder()
      .putLong("batch_id", batchId)
      .putLongArray("delivery_ids", deliveryIds.toLongArray())
      .build()

    val batchImagePreloadWorkRequest = OneTimeWorkRequest
      .Builder(BatchWorkerItemImagePreload::class.java)
      .setConstraints(constraints)
      .setInputData(inputData)
      .build()

    // With KEEP, unfinished work already queued under this name is left as it is and the new
    // request is dropped, so the preload is not duplicated.
    val workSequence = batchWorkerApi.workManager.beginUniqueWork(
      batchUniqueTag, ExistingWorkPolicy.KEEP, batchImagePreloadWorkRequest
    )

    workSequence.enqueue()
  }

  private fun logVerbose(message: String) {
    val team = Codeowner_sharedshopper_workersimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.v(message)
  }

}
