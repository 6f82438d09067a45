/*
 * Expands a screen-load result into the checkout screen's live streams. When bypass or skip-pay
 * applies with no fallback, only the load result is emitted. Otherwise the load result comes
 * first, followed by the merged payment timer, skip-payment visibility timer and payment status
 * updates.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ScreenLoadMapper(private val vm: CheckoutVM) : Function<CheckoutResult.ScreenLoad, Observable<*>> {
    override fun apply(result: CheckoutResult.ScreenLoad): Observable<*> {
        val data = result.data
        val delivery = data.delivery
        // Example: skip-pay is enabled, meta has no bypass fallback and the skipPaymentFallback
        // setting is off, so the early path is taken. Setting either fallback flag sends the load
        // to the timer path instead.
        return if ((delivery.isBypassCheckoutEnabled || delivery.isSkipPayEnabled) && !data.meta.isBypassFallback && !delivery.clientSettings.skipPaymentFallback) {
            // just consume early when we're sure we can skip past the checkout screem
            Observable.just(result)
        } else {
            val clientSettings = delivery.clientSettings
            // An expiry already saved in settings is emitted at once instead of restarting the
            // timer. A null timeout makes the timer fire after zero seconds.
            val timerObservable = if (clientSettings.checkoutPaymentTimerExpired) {
                Observable.just(CheckoutResult.ScreenEntryTimerExpiry())
            } else {
                Observable.timer(result.data.meta.paymentTimeoutSeconds?.toLong() ?: 0, TimeUnit.SECONDS, Schedulers.computation())
                    .flatMap(ScreenEntryTimerMapper(vm))
            }

            // The skip-payment timer runs only when a timeout is set and the payment timer has not
            // yet expired.
            val skipTimerObservable = if (result.data.meta.skipPaymentVisibilityTimeout != null && !clientSettings.checkoutPaymentTimerExpired) {
                if (clientSettings.checkoutskipPaymentVisibityTimerExpired) {
                    Observable.just(CheckoutResult.SkipPaymentVisibilityTimerExpired())
                } else {
                    Observable.timer(result.data.meta.skipPaymentVisibilityTimeout?.toLong() ?: 0, TimeUnit.SECONDS, Schedulers.computation())
                        .flatMap(SkipPaymentVisibilityTimerMapper(vm))
                }
            } else {
                Observable.empty<Any>()
            }

            val delayedAction = Observable.concatArray(
                Observable.just(result), Observable.merge(
                    timerObservable,
                    skipTimerObservable,
                    vm.checkoutPaymentAttemptApi.paymentAttemptStatusStream(vm.deliveryId).map(PaymentStatusToResult)
                )
            )

            delayedAction
        }
    }
}
