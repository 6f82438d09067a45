/*
 * Polls the checkout status RPC for one delivery in a batch and exposes the results as RxJava
 * streams. pollForCards asks on a fixed five-second tick, ignores failed calls and stops once the
 * cards show checkout is done. pollForCheckoutProcess repeats a single request by turning "not
 * finished" outcomes into CheckoutIncompleteException and retrying after a delay. It also merges
 * in a one-off refetch whenever a matching delivery-refresh push arrives. A lazily read experiment
 * flag decides whether a failed bypass payment also ends card polling.
 */
package com.instacart.shopper.checkout.state.rpc

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.paymentBypassCard
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetCheckoutStatusRequest
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Status.STATUS_ACTION_REQUIRED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Status.STATUS_APPROVED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Status.STATUS_CANCELED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Status.STATUS_REJECTED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Type.TYPE_BJS_BYPASS
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Type.TYPE_IN_STORE
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Type.TYPE_KROGER_BYPASS
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Type.TYPE_KROGER_IN_STORE
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess.Type.TYPE_WEGMANS_BYPASS
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.ScanStatus.SCAN_STATUS_PAYMENT_FAILED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.ScanStatus.SCAN_STATUS_PAYMENT_SUCCEEDED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.ScanStatus.SCAN_STATUS_SCANNED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.ScanStatus.SCAN_STATUS_SKIPPED
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard.Type.TYPE_BYPASS
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds no mutable state apart from the cached experiment flag, so each returned Observable polls
 * on its own once subscribed.
 */
class CheckoutStatusApiImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val checkoutScreenDetailsServiceApi: CheckoutScreenDetailsServiceApi,
    private val computationScheduler: Scheduler,
    private val pushNotifications: PushNotificationHelper,
    private val roulette: CheckoutStateRpcRouletteImpl,
) {

    fun pollForCards(batchId: Long, deliveryId: Long): Observable<List<CheckoutTrackingCard>> {
        // The zero initial delay sends the first request at once, then every five seconds; the
        // ticks only stop through takeUntil below.
        return Observable.interval(0, 5, TimeUnit.SECONDS, computationScheduler)
            .flatMap({
                // flatMap does not cancel a running request when the next tick fires, so calls
                // slower than five seconds can overlap and finish out of order.
                rxSingle(ioDispatcher) {
                    // Failures are wrapped as TrackingCardResult.Error and filtered out below, so
                    // a failed call skips one tick instead of ending the stream.
                    checkoutScreenDetailsServiceApi.GetCheckoutStatus(GetCheckoutStatusRequest(deliveryId, batchId))
                }
                    .map<TrackingCardResult> { response -> TrackingCardResult.Success(response.checkout_tracking_cards) }
                    .onErrorReturn { throwable -> TrackingCardResult.Error(throwable) }
                    .toObservable()
            }, false)
            .filter { trackingCardResult -> trackingCardResult is TrackingCardResult.Success }
            .map { trackingCardResult ->
                when (trackingCardResult) {
                    is TrackingCardResult.Success -> trackingCardResult.list
                    is TrackingCardResult.Error -> emptyList()
                }
            }
            .takeUntil(Predicate { cardList ->
                val isComplete = cardList.filter { card -> card.confirmation_required }
                    .let { itemsToScan -> itemsToScan.isNotEmpty() && itemsToScan.all { it.scan_status == SCAN_STATUS_SCANNED || it.scan_status == SCAN_STATUS_SKIPPED } }
                    .or(cardList.paymentBypassCard()?.let { bypassCard ->
                        bypassCard.scan_status == SCAN_STATUS_PAYMENT_SUCCEEDED || (!hasFixForPaymentBypassPolling && bypassCard.scan_status == SCAN_STATUS_PAYMENT_FAILED)
                    } ?: false)
                // takeUntil emits the list that satisfies this check and then completes. Two
                // confirmation-required cards, one SCANNED and one SKIPPED, finish polling. With
                // no confirmation-required cards, only the bypass card can finish it:
                // PAYMENT_SUCCEEDED always does, and PAYMENT_FAILED does only while
                // hasFixForPaymentBypassPolling is false.
                isComplete
            })
            .distinctUntilChanged()
    }

    fun pollForCheckoutProcess(batchId: Long, deliveryId: Long): Observable<CheckoutProcess> {
        // retryWhen below resubscribes to this whole chain, so every retry sends a fresh RPC. A
        // null checkout_process makes the !! throw, and that is retried like any other error.
        val checkoutProcessPoll = rxSingle(ioDispatcher) {
            checkoutScreenDetailsServiceApi
                .GetCheckoutStatus(GetCheckoutStatusRequest(deliveryId, batchId))
        }
            .subscribeOn(Schedulers.io())
            .map { response -> response.checkout_process!! }
            .onErrorResumeNext { throwable ->
                if (throwable is RpcException && throwable.httpCode == 409) {
                    // HTTP 409 becomes an in-store canceled process. It lands in the canceled
                    // branch, is emitted once and completes this poll without retrying.
                    Single.just(
                        CheckoutProcess(
                            type = TYPE_IN_STORE,
                            status = CheckoutProcess.Status.STATUS_CANCELED
                        )
                    )
                } else {
                    // Any other failure goes to retryWhen and is retried after two seconds.
                    // Because the timer always emits, this poll never ends with an error.
                    Single.error(throwable)
                }
            }
            .flatMapObservable { checkoutProcess ->
                // approved or rejected in-store bypasses must carry a bypass tracking card
                if (listOf(TYPE_KROGER_IN_STORE, TYPE_BJS_BYPASS).contains(checkoutProcess.type) && listOf(STATUS_APPROVED, STATUS_REJECTED).contains(checkoutProcess.status)) {
                    // A missing card or a non-bypass card fails this check, which errors and
                    // retries five seconds later without emitting anything.
                    if (checkoutProcess.tracking_card?.type != TYPE_BYPASS) {
                        val message = "No bypass tracking card associated with the checkout process for delivery $deliveryId"
                        TimberLogger.e(message)
                        // The labeled return is needed to leave the lambda early with the error
                        // Observable.
                        return@flatMapObservable Observable.error<CheckoutProcess>(CheckoutIncompleteException(deliveryId, "Missing Tracking Card"))
                    }
                }
                // These three types are emitted and then forced to error, so they keep polling
                // every five seconds even after being finalized. distinctUntilChanged drops
                // repeats of the same process.
                if (listOf(TYPE_KROGER_BYPASS, TYPE_KROGER_IN_STORE, TYPE_WEGMANS_BYPASS).contains(checkoutProcess.type)) {
                    // emit the process and keep polling
                    Observable.merge(
                        Observable.just(checkoutProcess),
                        Observable.error(CheckoutIncompleteException(deliveryId, "Poll on Finalized")) // force exception for poll
                    )
                } else if (
                    checkoutProcess.finalized_at != null && !listOf(TYPE_KROGER_BYPASS, TYPE_KROGER_IN_STORE, TYPE_WEGMANS_BYPASS).contains(
                        checkoutProcess.type
                    )
                    ||
                    listOf(STATUS_CANCELED, STATUS_ACTION_REQUIRED).contains(checkoutProcess.status)
                ) {
                    // This is the only branch that completes without an error, so reaching it ends
                    // checkoutProcessPoll.
                    Observable.just(checkoutProcess)
                } else {
                    if (checkoutProcess.tracking_card != null) {
                        // An intermediate state that has a tracking card is emitted, then polled
                        // again after five seconds.
                        Observable.merge(
                            Observable.just(checkoutProcess),
                            Observable.error(CheckoutIncompleteException(deliveryId, "Tracking Card is not null"))
                        )
                    } else {
                        // With neither a finalized time nor a tracking card, nothing is emitted
                        // and the next try comes after five seconds.
                        Observable.error(
                            CheckoutIncompleteException(
                                deliveryId,
                                "Generic Error: $checkoutProcess"
                            )
                        )
                    }
                }
            }
            .retryWhen { errorFlowable ->
                errorFlowable.flatMap { throwable ->
                    val delay = when (throwable) {
                        is CheckoutIncompleteException -> 5000L
                        else -> 2000L
                    }
                    // The timer's one emission triggers the resubscription. For example, a network
                    // error waits 2000 ms, while an incomplete process waits 5000 ms.
                    Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                }
            }
            .map { checkoutProcess ->
                TimberLogger.v("bypass poll for delivery $deliveryId returned process $checkoutProcess")
                // Passes the value through unchanged; this step exists only to log each process
                // that reaches subscribers.
                checkoutProcess
            }
            .distinctUntilChanged()

        // Push-driven refetch: it only passes refresh events for this delivery whose patch has
        // stopPolling true and missingTrackingCard exactly false. A null for either one is
        // rejected.
        val deliveryPoll = pushNotifications.notifications
            .ofType(PushNotificationEvent.OrderDeliveryRefresh::class.java)
            .map { it.deliveryPatch }
            .filter { delivery ->
                (delivery.id == deliveryId) && (delivery.checkoutProcess?.stopPolling ?: false) && (delivery.checkoutProcess?.missingTrackingCard == false)
            }
            .flatMapSingle {
                // Unlike the poll above, this request has no retry. Because merge does not delay
                // errors, a failure here ends the combined stream.
                rxSingle(ioDispatcher) {
                    checkoutScreenDetailsServiceApi
                        .GetCheckoutStatus(GetCheckoutStatusRequest(deliveryId, batchId))
                }
                    .subscribeOn(Schedulers.io())
                    .map { it.checkout_process!! }
            }

        // The result stays open after checkoutProcessPoll completes, as long as the push stream
        // has not ended.
        return Observable.merge(checkoutProcessPoll, deliveryPoll)
    }

    /**
     * Evaluated once, on first use by the pollForCards check, then cached for the life of this
     * instance. Any treatment other than "CONTROL" counts as enabled.
     */
    private val hasFixForPaymentBypassPolling by lazy {
        val experiment = Features.newExperiment("ful_txn_payment_bypass_tracking_card_polling")
        val treatment = (roulette.client as RouletteClient).evaluate(experiment)
        treatment != "CONTROL"
    }

    /**
     * Used as a control-flow signal: retryWhen picks the five-second delay by checking for this
     * type.
     */
    data class CheckoutIncompleteException(val orderDeliveryId: Long, val reason: String) : RuntimeException("order_delivery_id:$orderDeliveryId reason:$reason") {
        // skip stack trace
        override fun fillInStackTrace(): Throwable {
            // Returning this leaves the stack trace empty and avoids the cost of filling it, since
            // one instance is created on every unfinished poll.
            return this
        }
    }

    /**
     * Wraps each request outcome as a value, so an RPC error does not terminate the interval
     * stream in pollForCards.
     */
    sealed class TrackingCardResult {
        data class Success(val list: List<CheckoutTrackingCard>) : TrackingCardResult()
        data class Error(val throwable: Throwable) : TrackingCardResult()
    }
}
