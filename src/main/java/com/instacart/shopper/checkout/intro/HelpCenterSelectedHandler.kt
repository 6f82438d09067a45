package com.instacart.shopper.checkout.intro

import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

internal class HelpCenterSelectedHandler(private val vm: CheckoutIntroVM) : ObservableTransformer<CheckoutIntroEvent.HelpCenterSelected, CheckoutIntroResult> {
    /**
     * Tracks a tap on the help center; emits no result.
     */
    override fun apply(upstream: Observable<CheckoutIntroEvent.HelpCenterSelected>): Observable<CheckoutIntroResult> {
        // States with null data are skipped rather than failing. If no state ever has data,
        // nothing is tracked for that tap.
        return upstream.flatMap {
            vm.viewState.flatMap {
                it.data?.let { Observable.just(it) } ?: Observable.empty()
            }
                .take(1)
                .flatMap { introData ->
                    val meta = introData.meta
                    // The tap is not tied to a delivery, so the delivery id and both tracking
                    // card counts are sent as -1. A missing payment method or debit pin is sent
                    // as an empty string.
                    vm.analytics.trackHelpCenterTapped(
                        batchId = vm.batchId.value,
                        orderDeliveryId = -1,
                        warehouseId = meta.warehouseId,
                        warehouseLocationId = meta.warehouseLocationId,
                        trackingCardCount = -1,
                        trackingCardCompliedCount = -1,
                        presentedPaymentMethod = meta.paymentMethod?.name ?: "",
                        debitPinFromMeta = meta.debitPin ?: "",
                        sourceScreen = CheckoutAnalytics.CheckoutSourceScreen.INTRO,
                    )

                    // Emits nothing, so a help center tap never changes the screen state.
                    Observable.empty<CheckoutIntroResult>()
                }
        }
    }
}
