package com.instacart.shopper.checkout.intro

import com.instacart.shopper.checkout.paymentBypassCard
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Fetches one delivery's tracking cards and pairs its id with whether a payment bypass card is
 * among them. A failed fetch counts as having no such card.
 */
class CheckoutIntroVMFetchTrackingCard(
    private val vm: CheckoutIntroVM,
) : Function<CheckoutIntroDelivery, ObservableSource<Pair<Long, Boolean>>> {
    override fun apply(delivery: CheckoutIntroDelivery): ObservableSource<Pair<Long, Boolean>> {
        return vm.checkoutStatusApi.pollForCards(vm.batchId.value, delivery.id)
            .take(1)
            .map { cards -> delivery.id to (cards.paymentBypassCard() != null) }
            .onErrorReturn(CheckoutIntroVMFetchTrackingCardsError(delivery))
    }
}
