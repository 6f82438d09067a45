/*
 * Runs a background worker that reads a batch id and an optional delivery id array from its input
 * data, fetches the batch once from the repository, and queues an image load for every item image
 * URL in the chosen deliveries. The repository is set through BatchWorkerParent.inject. A
 * non-positive batch id yields a failure result without touching the repository, and success is
 * reported as soon as the loads are queued.
 */
package com.instacart.shopper.workers.batch

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_workersimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.workers.ISRxWorker
import com.instacart.shopper.workers.toDataWithError
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class BatchWorkerItemImagePreload(appContext: Context, private val params: WorkerParameters)
  : ISRxWorker<BatchWorkerParent>(appContext, params) {

  /**
   * A lateinit property, so reading it before the parent component's inject has set it throws.
   */
  @Inject lateinit var batchRepo: ISBatchRepoApi

  /**
   * Counts only items with a non-null image URL, which means requests queued in this run, not
   * images that finished loading.
   */
  private var preloadCount = 0

  override fun inject(bundle: Bundle?, appComponent: BatchWorkerParent) {
    appComponent.inject(this)
  }

  override fun workSingle(): Single<Result> {
    logVerbose("createWork() called with ${params.inputData.keyValueMap}")

    // The -1 default for a missing key is rejected below, along with zero and negative ids.
    val batchId = params.inputData.getLong("batch_id", -1L)
    val deliveryIds = params.inputData.getLongArray("delivery_ids")

    if (batchId <= 0) {
      val errorMessage = "batch_id provided to image preload worker was $batchId"
      logWarning(errorMessage)
      return Single.just(Result.Failure(toDataWithError(errorMessage)))
    }

    // firstOrError takes only the first emission, and if the stream completes without emitting,
    // the Single fails instead of returning a result.
    return batchRepo.batchStream(batchId, true)
      .firstOrError()
      .map { it.value() }
      .doOnSuccess { batch ->
        // Without delivery ids, the images of all deliveries are preloaded
        val orderDeliveries = batch.orderDeliveries.filter { delivery ->
          deliveryIds?.contains(delivery.id) ?: true
        }

        orderDeliveries.flatMap { delivery -> delivery.orderItems }
          .forEach { orderItem ->
            orderItem.item.imageUrl?.let {
              preloadCount++
              val request = ImageRequest.Builder(appContext)
                .data(it)
                .build()
              // Coil's enqueue returns at once, so a load that fails later still leaves this
              // worker's result as success.
              Coil.imageLoader(appContext).enqueue(request)
            }
          }

        logVerbose("image preload succeeded with $preloadCount images preloaded")
      }
      .map { Result.Success() }
  }

  private fun logVerbose(message: String) {
    val team = Codeowner_sharedshopper_workersimpl.CODEOWNER
    // When a codeowner team is set, its logger must be in teamTimberLoggers, because the !! throws
    // otherwise.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.v(message)
  }

  private fun logWarning(message: String) {
    val team = Codeowner_sharedshopper_workersimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w(message)
  }
}
