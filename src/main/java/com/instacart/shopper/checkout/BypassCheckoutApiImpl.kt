/*
 * Polls the checkout process of each delivery in a batch until the server reports one that stops
 * polling, saving every result and emitting the delivery with that process attached. The first
 * present batch from the repository stream is read and its deliveries are narrowed to the ids in
 * the given meta. Each delivery gets its own polling stream, which is merged with push refreshes
 * that finalize the same delivery. Errors while fetching lead to a timed resubscription, while
 * errors while saving end the whole result stream, which then completes empty after logging.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.model.ISCheckoutProcessType
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.core.errors.UnrecoverableJobException
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_bypass_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.rpc.RpcException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * Checks the [ISBatch] status, followed by each [ISOrderDelivery] checkout process meta.
 */
class BypassCheckoutApiImpl(
    private val batchRepo: ISBatchRepoApi,
    private val orderDeliveryRepo: OrderDeliveryApi,
    private val pushNotifications: PushNotificationHelper
) {
    /**
     * Only the first present batch is used, so later batch updates do not change which deliveries
     * are polled; the returned Observable emits one CheckoutProcessResponse per saved process,
     * across all matched deliveries.
     */
    fun refreshCheckoutStatuses(batchId: Long, deliveries: OmegaMetaWithDeliveries) =
        batchRepo.batchStream(batchId, true)
            .doOnNext { if (it.isEmpty()) logger().w("bypass init with no batch for $batchId") }
            .mapNotNull()
            .firstOrError()
            .flatMapObservable { batch ->
                val deliveriesInRef = batch.orderDeliveries.filter { it.id in deliveries.orderDeliveryIds }
                // An empty match is only logged: fromIterable over an empty list completes at
                // once, so subscribers get completion with no responses.
                if(deliveriesInRef.isEmpty()) logger().w("No deliveries for batch $batchId")

                // flatMap subscribes to every delivery's stream at once, so deliveries poll
                // concurrently and their responses interleave.
                Observable.fromIterable(deliveriesInRef)
                    .flatMap { delivery ->
                        orderDeliveryRepo.fetchCheckoutProcess(delivery.id)
                            .subscribeOn(Schedulers.io())
                            .map { it.data!! }
                            .onErrorResumeNext {
                                // A conflict or an unrecoverable job ends the checkout as canceled
                                val conflictCodes = intArrayOf(409)
                                // Only HTTP 409, from either exception type, or an
                                // UnrecoverableJobException becomes a canceled process; anything
                                // else flows to retryWhen and is retried after 2000 ms.
                                if ((it is HttpException && it.code() in conflictCodes) ||
                                    (it is RpcException && it.httpCode in conflictCodes) ||
                                    it is UnrecoverableJobException
                                ) {
                                    // The delivery's known process keeps all its fields with only
                                    // the status set to CANCELED; a delivery with none gets a new
                                    // IN_STORE process.
                                    val process = delivery.checkoutProcess
                                        ?.copy(checkoutStatus = ISCheckoutProcessStatus.CANCELED)
                                        ?: ISCheckoutProcess(ISCheckoutProcessType.IN_STORE, ISCheckoutProcessStatus.CANCELED)
                                    // This substitute goes through the same when as a fetched
                                    // process, so whether polling stops still depends on its
                                    // flags.
                                    Single.just(process)
                                } else {
                                    Single.error(it)
                                }
                            }
                            .flatMapObservable { process ->
                                when {
                                    // Branch order matters because the first match wins; emitting
                                    // the process before the error lets it be saved while the
                                    // error makes retryWhen fetch again after 5000 ms.
                                    process.trackingCardPending && !process.stopPolling -> Observable.merge(
                                        Observable.just(process),
                                        Observable.error(
                                            CheckoutIncompleteException(
                                                batchId = batch.id,
                                                orderDeliveryId = delivery.id,
                                                reason = "Tracking Card pending"
                                            )
                                        )
                                    )
                                    // Nothing is emitted here, so no update is saved; the error
                                    // only schedules another fetch after 5000 ms.
                                    process.missingTrackingCard -> {
                                        logger().e("No bypass tracking card associated with the checkout process for batch ${batch.id}")
                                        Observable.error(
                                            CheckoutIncompleteException(
                                                batchId = batch.id,
                                                orderDeliveryId = delivery.id,
                                                reason = "Missing Tracking Card"
                                            )
                                        )
                                    }
                                    // Reached only when the tracking-card cases above did not
                                    // match, and it keeps polling even if stopPolling is also set.
                                    process.pollOnFinalized -> Observable.merge(
                                        Observable.just(process),
                                        Observable.error(
                                            CheckoutIncompleteException(
                                                batchId = batch.id,
                                                orderDeliveryId = delivery.id,
                                                reason = "Poll on Finalized"
                                            )
                                        )
                                    )
                                    // The only branch that completes without an error, which ends
                                    // the retry loop for this delivery.
                                    process.stopPolling -> Observable.just(process)
                                    // A process with a tracking card that has not stopped polling
                                    // is saved and then fetched again.
                                    process.trackingCard != null -> Observable.merge(
                                        Observable.just(process),
                                        Observable.error(
                                            CheckoutIncompleteException(
                                                batchId = batch.id,
                                                orderDeliveryId = delivery.id,
                                                reason = "Tracking Card is not null"
                                            )
                                        )
                                    )
                                    else -> {
                                        // Reached when no flag applies and there is no tracking
                                        // card; like the missing-card case it emits nothing and is
                                        // retried.
                                        logger().e(
                                            "Bypass tracking card is null for delivery",
                                            LogValue("delivery_id", delivery.id),
                                            LogValue("batch_id", batch.id),
                                        )
                                        Observable.error(
                                            CheckoutIncompleteException(
                                                batchId = batch.id,
                                                orderDeliveryId = delivery.id,
                                                reason = "Generic Error: $process"
                                            )
                                        )
                                    }
                                }
                            }
                            .retryWhen { attempts ->
                                attempts.flatMap {
                                    // The wait is fixed per error type: 5000 ms after
                                    // CheckoutIncompleteException and 2000 ms after any other
                                    // error; since the timer stream never errors or completes,
                                    // retries continue until a branch completes normally or the
                                    // subscriber disposes.
                                    val exponentialBackoff = if(it is CheckoutIncompleteException) {
                                        5000L
                                    } else {
                                        2000L
                                    }

                                    // Each timer tick resubscribes from fetchCheckoutProcess, so
                                    // every retry is a fresh request.
                                    Observable.timer(
                                        exponentialBackoff,
                                        TimeUnit.MILLISECONDS,
                                        Schedulers.io()
                                    )
                                }
                            }
                            .flatMapSingle { meta ->
                                logger().v("bypass poll for delivery ${delivery.id} returned process $meta")
                                // Pairing the process with the save result lets
                                // distinctUntilChanged drop a poll only when both equal the
                                // previous pair.
                                orderDeliveryRepo.updateCheckoutProcess(batch.id, delivery.id, meta)
                                    .map { meta to it }
                            }
                            .distinctUntilChanged()
                            .let { status ->
                                // Push updates for this delivery whose checkout process may stop polling
                                val pushOnFinalized = pushNotifications.notifications
                                    .ofType(PushNotificationEvent.OrderDeliveryRefresh::class.java)
                                    .map { it.deliveryPatch }
                                    .filter {
                                        // The stopPolling == true check also rules out a null
                                        // checkoutProcess, which makes the !! on the next line
                                        // hold; a finalized patch that still reports a missing
                                        // card is ignored.
                                        it.id == delivery.id && it.checkoutProcess?.stopPolling == true && it.checkoutProcess?.missingTrackingCard == false
                                    }
                                    .map { it.checkoutProcess!! }
                                    .flatMapSingle { process ->
                                        orderDeliveryRepo.updateCheckoutProcess(batch.id, delivery.id, process).map { process to it }
                                    }

                                // Push refreshes are saved and emitted alongside polling and do
                                // not stop the poll stream; only the process half of each pair is
                                // passed on.
                                Observable.merge(status, pushOnFinalized)
                                    // Each saved process reaches callers as the delivery carrying it.
                                    .map { meta -> CheckoutProcessResponse(delivery.copy(checkoutProcess = meta.first)) }
                                    .doOnError {
                                        // Logging here does not handle the error; it still
                                        // propagates to the handler around all deliveries.
                                        logger().e(it, "Error refreshing checkout process for delivery ${delivery.id}")
                                    }
                            }
                    }.onErrorResumeNext {
                        // Fetch errors never reach this point because retryWhen absorbs them, so
                        // the errors seen here come from saving a process or from the push stream;
                        // one such error disposes every delivery's stream and the subscriber sees
                        // plain completion.
                        logger().e(it, "Error processing batch $batchId")
                        Observable.empty()
                    }
            }
}

// Resolves the logger of this file's code owner, falling back to the default logger
private fun logger(): Logger {
    val team = Codeowner_sharedshopper_checkout_bypass_apiimpl.CODEOWNER
    // A non-null owner must have an entry in teamTimberLoggers, otherwise the !! throws a
    // NullPointerException when logging.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}
