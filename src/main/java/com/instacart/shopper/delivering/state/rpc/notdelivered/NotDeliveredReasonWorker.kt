/*
 * Background job that sends one not-delivered reason for a batch and order delivery to the
 * delivery screen details service. inject fills the service, dispatcher, analytics and offline
 * fields from the parent component. workSingle then reads those fields, validates the input data
 * and maps the reason name to the request enum. It then makes the call on the IO dispatcher. Bad
 * input ends in failure without a call, and a call error becomes failure, success or retry
 * depending on the attempt count and the kind of error.
 */
package com.instacart.shopper.delivering.state.rpc.notdelivered

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.ISLiveModule_ProvidesIoDispatcherFactory
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.workers.ISRxWorker
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateNotDeliveredReasonRequest
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateNotDeliveredReasonRequest.Reason
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class NotDeliveredReasonWorker(
    context: Context,
    workerParameters: WorkerParameters
) : ISRxWorker<NotDeliveredReasonComponent.Parent>(context, workerParameters) {

  private companion object {
    fun logError(
        throwable: Throwable,
        batchId: Long,
        orderDeliveryId: Long,
        message: String
    ) {
      TimberLogger.tag("NotDeliveredReasonWorker").w(
          throwable,
          "$message when submitting not delivered reason",
          LogValue("batch_id", batchId),
          LogValue("order_delivery_id", orderDeliveryId)
      )
    }
  }

  lateinit var deliveryScreenDetailsServiceApi: DeliveryScreenDetailsServiceApi

  lateinit var ioDispatcher: CoroutineDispatcher

  /**
   * Must run before workSingle, which reads the lateinit fields and would otherwise throw.
   */
  override fun inject(
      bundle: Bundle?,
      injector: NotDeliveredReasonComponent.Parent
  ) {
    val appComponent = injector.notDeliveredReasonModuleComponent().iSAppComponentImpl
    analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    offlineApi = appComponent.offlineModeImpl()
    deliveryScreenDetailsServiceApi = appComponent.deliveryScreenDetailsServiceApi()
    ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
  }

  override fun workSingle(): Single<Result> {
    // Missing keys read as -1 or null, so the check below rejects absent input; a real id of -1
    // would be rejected too.
    val batchId = inputData.getLong("batch_id", -1L)
    val orderDeliveryId = inputData.getLong("order_delivery_id", -1L)
    val reasonStr = inputData.getString("reason")
    if (batchId == -1L || orderDeliveryId == -1L || reasonStr == null) {
      TimberLogger.tag("NotDeliveredReasonWorker").w(
          "Invalid input data: batchId=$batchId, orderDeliveryId=$orderDeliveryId, reason=$reasonStr"
      )
      return Single.just(Result.Failure())
    }
    val reason = try {
      // valueOf throws IllegalArgumentException for names outside the enum, and the exhaustive
      // when maps each known name to exactly one request Reason.
      when (NotDeliveredReason.valueOf(reasonStr)) {
        NotDeliveredReason.CUSTOMER_UNAVAILABLE -> Reason.REASON_CUSTOMER_UNAVAILABLE
        NotDeliveredReason.ROUTE_ISSUES -> Reason.REASON_ROUTE_ISSUES
        NotDeliveredReason.SHIFT_ENDING -> Reason.REASON_SHIFT_ENDING
        NotDeliveredReason.DISPATCHER_CANCELED -> Reason.REASON_DISPATCHER_CANCELED
      }
    } catch (e: IllegalArgumentException) {
      TimberLogger.tag("NotDeliveredReasonWorker").w(
          "Unknown reason: ${reasonStr}"
      )
      return Single.just(Result.Failure())
    }
    TimberLogger.tag("NotDeliveredReasonWorker").d(
        "Update not delivered reason: batchId=$batchId, orderDeliveryId=$orderDeliveryId, reason=$reasonStr"
    )
    // Runs the suspend call on the IO dispatcher; the response is discarded, and any successful
    // completion maps to success.
    return rxSingle(ioDispatcher) {
      deliveryScreenDetailsServiceApi.UpdateNotDeliveredReason(
          UpdateNotDeliveredReasonRequest(
              batchId,
              orderDeliveryId,
              reason
          )
      )
    }.map<Result> {
          Result.Success()
        }.onErrorReturn { throwable ->
          when {
            // runAttemptCount starts at 0, so failures on runs 0 through 5 can retry, while a
            // failure on the seventh run is final; this check takes priority over the unretriable
            // one.
            runAttemptCount > 5 -> {
              logError(throwable, batchId, orderDeliveryId, "Retry exhausted")
              Result.Failure()
            }
            // Errors that retrying cannot fix are logged and reported as success, so the job ends
            // without another attempt.
            isUnretriableNetworkException(throwable) -> {
              logError(throwable, batchId, orderDeliveryId, "Unretriable exception")
              Result.Success()
            }
            else -> Result.Retry()
          }
        }
  }
}
