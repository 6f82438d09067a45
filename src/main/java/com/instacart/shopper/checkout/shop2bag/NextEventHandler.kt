/*
 * Turns a Next event into results from a single read of the view state. If that state has cards
 * needing confirmation, it emits Loading and then waits for a later state accepted by
 * Shop2BagVMOnNext111, falling back on error to a tax-suppression effect or the plain next result.
 * Every result then goes through SkipPaymentNotificationsMaybeMapper.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.checkout.barcode.CheckoutBarcodeComplianceRoute
import com.instacart.shopper.ext.isNotEmptyNorNull

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class NextEventHandler(private val vm: Shop2BagVM) : Function<Shop2BagEvent.Next, Observable<Shop2BagResult>> {
    override fun apply(t: Shop2BagEvent.Next): Observable<Shop2BagResult> {
        return vm.viewState
            .take(1)
            .flatMap { state: Shop2BagState ->
                if (vm.findConfirmationRequiredCards(state)
                        .isNotEmptyNorNull()
                ) {
                    // Subscribes afresh to the view state and keeps only the first state that
                    // passes the filter, so this branch completes after one match.
                    val observeThisStep: Observable<Shop2BagState> = vm.viewState
                        .filter(Shop2BagVMOnNext111(vm))
                        .take(1)

                    // The timeout comes before doOnNext and flatMap, so only the wait for the
                    // matching state is limited to 5000 ms; the work inside Shop2BagVMOnNext113 is
                    // not timed.
                    observeThisStep
                        .timeout(5_000, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .doOnNext(Shop2BagVMOnNext112(vm))
                        .flatMap(
                            Shop2BagVMOnNext113(
                                state,
                                vm
                            ),
                            false
                        )
                        .onErrorResumeNext { t: Throwable ->
                            val suppression: Shop2BagAnalyticsEvent.TaxSuppression =
                                if (t is TimeoutException || t.cause is TimeoutException) {
                                    // The cause check also catches a TimeoutException wrapped in
                                    // another exception.
                                    Shop2BagAnalyticsEvent.TaxSuppression.Timeout("timeout")
                                } else {
                                    Shop2BagAnalyticsEvent.TaxSuppression.Failure("failure")
                                }
                            vm.analytics.track(suppression)

                            // The lookup runs again on the state captured at the start, not on the
                            // state being awaited.
                            val confirmationCards =
                                vm.findConfirmationRequiredCards(state)
                            if (confirmationCards.isNotEmptyNorNull()) {
                                // The route uses the id of the first confirmation card; the !!
                                // relies on the non-empty check just above.
                                val fallback = Shop2BagEffect.TaxSuppressionFailed(
                                    CheckoutBarcodeComplianceRoute(
                                        vm.batchId.value,
                                        vm.deliveryId,
                                        confirmationCards!!.first().id()
                                    )
                                )
                                Observable.just(Shop2BagResult.Effect(fallback))
                            } else {
                                vm.nextResult(state)
                            }
                        }
                        .let {
                            // concatArray emits Loading before it subscribes to the waiting
                            // stream, so Loading always comes first.
                            Observable.concatArray(Observable.just(Shop2BagResult.Loading()), it)
                        }
                } else {
                    // With no cards to confirm, there is no Loading and no timeout.
                    vm.nextResult(state)
                }
            }
            .switchMap(SkipPaymentNotificationsMaybeMapper(vm))
    }
}
