/*
 * Emits payment outcomes for one delivery by merging two sources: an RPC poll every 8 seconds and
 * delivery-refresh push notifications filtered to that delivery id. Each source turns its own data
 * into PaymentStatus and logs it tagged with its source. Push patches whose five payment fields
 * hash the same as the previous one are dropped. The merged stream ends after the first Success
 * and suppresses consecutive equal statuses.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutPaymentAttemptServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class CheckoutPaymentAttemptApiImpl(
  val ioDispatcher: CoroutineDispatcher,
  val checkoutPaymentAttemptServiceApi: CheckoutPaymentAttemptServiceApi,
  val computationScheduler: Scheduler,
  val pushNotifications: PushNotificationHelper,
) {

  fun paymentAttemptStatusStream(deliveryId: Long): Observable<PaymentStatus> {

    /**
     * Polls the payment attempt RPC every 8 seconds
     */
    val networkPollingStream: Observable<PaymentStatus> =
      Observable.interval(0, 8, TimeUnit.SECONDS, computationScheduler)
        .flatMap({
          // Each tick runs the suspending RPC on ioDispatcher and retries failures through
          // retryExponential on the computation scheduler. Because flatMap does not delay errors,
          // an error that reaches it ends the polling stream. A slow call can overlap the next
          // tick's call.
          rxSingle(context = ioDispatcher) {
            checkoutPaymentAttemptServiceApi.GetPaymentAttempt(GetPaymentAttemptRequest(deliveryId))
          }.toObservable().retryExponential(scheduler = computationScheduler)
        }, false)
        .map { response ->
          when (response.payment_attempt_result) {
            GetPaymentAttemptResponse.PaymentAttemptResult.PAYMENT_ATTEMPT_RESULT_SUCCESS -> {
              PaymentStatus.Success
            }

            // Missing failure details give an empty title and contactSupport false, while
            // description and link stay nullable.
            GetPaymentAttemptResponse.PaymentAttemptResult.PAYMENT_ATTEMPT_RESULT_FAILURE -> {
              PaymentStatus.Failure(
                title = response.failure_details?.title ?: "",
                description = response.failure_details?.description,
                selfResolutionLink = response.payment_failure_resolution_url,
                contactSupport = response.failure_details?.should_contact_care ?: false
              )
            }
            else -> PaymentStatus.Unknown
          }
        }
        .doOnNext {
          TimberLogger.d(
            "[Payment Attempt Update]",
            LogValue("payment_attempt_source", "rpc_polling"),
            LogValue("payment_attempt_status", it.toString())
          )
        }

    /**
     * Sideline push notification events to enable a 'server push_notification' triggered payment result
     */
    val realtimePushStream: Observable<PaymentStatus> = pushNotifications
      .notifications
      .subscribeOn(computationScheduler)
      .ofType(PushNotificationEvent.OrderDeliveryRefresh::class.java)
      .map { it.deliveryPatch }
      .filter { it.id == deliveryId }
      .distinctUntilChanged { delivery ->
        listOf(
          delivery.shopperPaymentAttempt.hashCode(),
          delivery.paidFailureTitle.hashCode(),
          delivery.paidFailureMessage.hashCode(),
          delivery.shopperPaymentResolutionDeepLink.hashCode(),
          delivery.shouldContactCare.hashCode()
        )
      }
      .map { delivery ->
        val didFail: Boolean = delivery.paidFailureTitle.isNotBlankNorNull()
          || delivery.paidFailureMessage.isNotBlankNorNull()
        // Case-insensitive "success" wins over any failure fields. For example, attempt "SUCCESS"
        // with title "Declined" gives Success. Otherwise a non-blank title or message gives
        // Failure with empty-string fallbacks, and anything else is Unknown.
        delivery
          .takeIf { cancelled -> "success".equals(cancelled.shopperPaymentAttempt, true) }
          ?.let { PaymentStatus.Success }
          ?: delivery
            .takeIf { cancelled -> didFail }
            ?.let {
              PaymentStatus.Failure(
                delivery.paidFailureTitle ?: "",
                delivery.paidFailureMessage ?: "",
                delivery.shopperPaymentResolutionDeepLink,
                delivery.shouldContactCare ?: false
              )
            } ?: PaymentStatus.Unknown
      }
      .doOnNext {
        TimberLogger.d(
          "[Payment Attempt Update]",
          LogValue("payment_attempt_source", "push_notification"),
          LogValue("payment_attempt_status", it.toString())
        )
      }

    // mergeDelayError keeps one source running if the other errors. takeUntil emits the Success,
    // completes and disposes both sources, which stops polling. distinctUntilChanged means
    // repeated Unknown polls emit once.
    return Observable.mergeDelayError(networkPollingStream, realtimePushStream)
      .takeUntil { it is PaymentStatus.Success }
      .distinctUntilChanged()
  }
}
