/*
 * Runs one lock or unlock call for a batch offer as a WorkManager job, reading the batch id,
 * metadata and action from its input data. inject must run before workSingle, because it builds
 * the endpoint and blocker that workSingle uses. A lock rejected with HTTP 409 enqueues a
 * follow-up job for the batch. It then fails with a flag in its output data, which
 * BatchFailureMapper reads. Any other lock error fails without output, and unlock always reports
 * success.
 */
package com.instacart.shopper.batch.offer.exclusivity.workers

import android.content.Context
import android.os.Bundle
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.instacart.telvaren.v2.ISLiveModule_ProvidesIoDispatcherFactory
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.batch.offer.exclusivity.BatchOfferBlockerImpl
import com.instacart.shopper.batch.offer.exclusivity.BatchOfferExclusivityComponent
import com.instacart.shopper.batch.offer.exclusivity.BatchOfferExclusivityEndpointImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_offer_exclusivityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.RpcException
import com.instacart.shopper.workers.ISRxWorker
import instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.BatchOfferExclusivityServiceApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

// Logger of the owning team, falling back to the default logger.
private fun batchOfferExclusivityLogger(): Logger {
  val team = Codeowner_sharedshopper_batch_offer_exclusivityimpl.CODEOWNER
  return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

class BatchOfferExclusivityWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : ISRxWorker<BatchOfferExclusivityComponent.Parent>(appContext, workerParams) {

  /**
   * Both are assigned only in inject, so reading them before inject runs throws.
   */
  lateinit var endpoint: BatchOfferExclusivityEndpointImpl
  lateinit var blocker: BatchOfferBlockerImpl

  override fun inject(bundle: Bundle?, parent: BatchOfferExclusivityComponent.Parent) {
    // Most dependencies come from the app component, and analyticsApi and offlineApi are inherited
    // fields filled in here.
    val appComponent = parent.batchOfferExclusivityComponentFactory().iSAppComponentImpl

    analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    offlineApi = appComponent.offlineModeImpl()
    endpoint = BatchOfferExclusivityEndpointImpl(
      appComponent.providesShoppersRpcClientProvider.get()
        .create(BatchOfferExclusivityServiceApi::class.java, emptyMap()),
      ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
    )
    blocker = BatchOfferBlockerImpl(appComponent.workManager())
  }

  override fun workSingle(): Single<Result> {
    // A missing batch id becomes -1 rather than failing.
    val batchId = inputData.getLong("batch_id", -1L)
    val metadata = inputData.getString("metadata")
    // The action must be present and spelled exactly like an enum constant; otherwise the !! or
    // valueOf throws.
    val action = Config.Action.valueOf(inputData.getString("action")!!)
    val config = Config(batchId, metadata, action)
    val single =  when(config.action) {
      Config.Action.Lock -> endpoint.lock(config.batchId, config.metadata)
        .doOnSubscribe {
          batchOfferExclusivityLogger().tag("batch-offer-exclusivity").d("Locking batch offer: ${config.batchId}")
        }
        .andThen(Single.just(Result.success()))
        .doOnSuccess { batchOfferExclusivityLogger().tag("batch-offer-exclusivity").d("Finished locking batch offer: ${config.batchId}") }
        .onErrorResumeNext { exception ->
          var enqueueCompletion = Completable.complete()
          val result = when (exception) {
            is RpcException -> {
              when (exception.httpCode) {
                // Conflict: the batch offer is locked by another shopper
                409 -> {
                  val lockedBatchId = config.batchId
                  val request = OneTimeWorkRequest.Builder(BatchOffersLockedByOtherShoppersWorker::class.java)
                    .setId(UUID.randomUUID())
                    .addTag("batch-offers-locked-by-other-shoppers-$lockedBatchId")
                    .setInputData(workDataOf("batch_id" to lockedBatchId))
                    .build()
                  // REPLACE means a second conflict for the same batch replaces a pending
                  // follow-up job instead of adding another.
                  val state = blocker.workManager
                    .enqueueUniqueWork(
                      "batch-offers-locked-by-other-shoppers-$lockedBatchId",
                      ExistingWorkPolicy.REPLACE,
                      request,
                    )
                    .state
                  // Waits for the enqueue Operation to settle; subscribed on the main thread
                  // because its LiveData is observed with observeForever.
                  enqueueCompletion = Completable.create(OperationStateCompletable(state))
                    .subscribeOn(AndroidSchedulers.mainThread())

                  // BatchFailureMapper turns this flag into
                  // BatchOfferLockedByOtherShopperException.
                  Result.failure(workDataOf("is_batch_offer_locked_by_another_shopper" to true))
                }
                else -> Result.failure()
              }
            }
            else -> Result.failure()
          }

          // If the enqueue operation fails, its error replaces the failure Result.
          enqueueCompletion.andThen(Single.just(result))
        }
      Config.Action.Unlock -> endpoint.unlock(config.batchId, config.metadata)
        .doOnSubscribe {
          batchOfferExclusivityLogger().tag("batch-offer-exclusivity").d("Unlocking batch offer: ${config.batchId}")
        }
        .andThen(Single.just(Result.success()))
        .onErrorReturnItem(Result.success())
    }

    return single
  }

  companion object {
    /**
     * Completes once all work tagged for the config's batch has finished, or errors if any of it failed.
     */
    fun awaitCompletion(workManager: WorkManagerImpl, config: Config): Completable =
      Completable.defer(AwaitTerminalStateSupplier(workManager, config))
  }

  /**
   * Carries the values workSingle reads from input data; batchId and action decide the request and
   * the log lines.
   */
  data class Config(
    val batchId: Long,
    val metadata: String?,
    val action: Action,
  ) {
    enum class Action {
      Lock, Unlock
    }
  }
}
