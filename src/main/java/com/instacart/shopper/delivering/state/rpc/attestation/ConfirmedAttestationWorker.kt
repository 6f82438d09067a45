/*
 * Marks one order delivery's attestation as confirmed through a remote call run as background
 * work. inject must run before workSingle because it fills the lateinit fields that workSingle
 * uses. workSingle checks the ids from the input data, runs the call on the IO dispatcher bridged
 * into a Single, and maps each error to a WorkManager Result instead of passing it on.
 */
package com.instacart.shopper.delivering.state.rpc.attestation

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISLiveModule_ProvidesIoDispatcherFactory
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.workers.ISRxWorker
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateAttestRecordRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class ConfirmedAttestationWorker(
  context: Context,
  workerParameters: WorkerParameters
) : ISRxWorker<ConfirmedAttestationComponent.Parent>(context, workerParameters) {

  lateinit var deliveryScreenDetailsServiceApi: DeliveryScreenDetailsServiceApi

  lateinit var ioDispatcher: CoroutineDispatcher

  override fun inject(bundle: Bundle?, parent: ConfirmedAttestationComponent.Parent) {
    // The cast throws ClassCastException if the parent returns another type.
    val appComponent = parent.confirmedAttestationModuleComponent() as DaggerISAppComponent.ISAppComponentImpl
    analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    offlineApi = appComponent.offlineModeImpl()
    deliveryScreenDetailsServiceApi = appComponent.deliveryScreenDetailsServiceApi()
    ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
  }

  fun logAttestationError(
    throwable: Throwable,
    batchId: Long,
    orderDeliveryId: Long,
    errorPrefix: String
  ) {
    // Includes the attempt count and retriability so the two logged outcomes below can be told
    // apart.
    TimberLogger.tag("ConfirmedAttestationWorker").w(
      throwable, "${errorPrefix} when submitting attestation for batch=${batchId}, orderDelivery=${orderDeliveryId}",
      LogValue("is_unretriable_network_exception", throwable.isUnretriableNetworkException()),
      LogValue("batch_id", batchId),
      LogValue("order_delivery_id", orderDeliveryId),
      LogValue("run_attempt_count", runAttemptCount)
    )
  }

  override fun workSingle(): Single<Result> {
    val batchId = inputData.getLong(KEY_BATCH_ID, -1L)
    val orderDeliveryId = inputData.getLong(KEY_ORDER_DELIVERY_ID, -1L)

    // A missing key yields -1, and such input fails at once without a network call, since retrying
    // cannot supply the ids.
    if (batchId == -1L || orderDeliveryId == -1L) {
      TimberLogger.tag("ConfirmedAttestationWorker")
        .w("Invalid input data: batchId=${batchId}, orderDeliveryId=${orderDeliveryId}")
      return Single.just(Result.failure())
    }

    TimberLogger.tag("ConfirmedAttestationWorker").d("Update attest record: batchId=${batchId}, orderDeliveryId=${orderDeliveryId}")
    return rxSingle(ioDispatcher) {
      deliveryScreenDetailsServiceApi.UpdateAttestRecord(
        UpdateAttestRecordRequest(
          batchId,
          orderDeliveryId,
          true
        )
      )
    }
      .map<Result> { Result.success() }
      .onErrorReturn { error ->
        if (runAttemptCount > MAX_ATTEMPT_COUNT) {
          // runAttemptCount starts at 0, so with a maximum of 5, runs 0 through 5 may retry and
          // run 6 fails; this check comes before retriability.
          logAttestationError(error, batchId, orderDeliveryId, "Retry exhausted")
          Result.failure()
        } else if (error.isUnretriableNetworkException()) {
          logAttestationError(error, batchId, orderDeliveryId, "Unretriable exception")
          // Unretriable errors are logged and reported as success, which ends the work without a
          // failed state.
          Result.success()
        } else {
          // Other errors are retried under WorkManager's backoff, without logging.
          Result.retry()
        }
      }
  }

  companion object {
    private const val MAX_ATTEMPT_COUNT = 5
    private const val KEY_BATCH_ID = "batch_id"
    private const val KEY_ORDER_DELIVERY_ID = "order_delivery_id"
  }
}
