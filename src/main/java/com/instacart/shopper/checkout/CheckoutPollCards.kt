/*
 * Turns a screen-load event into a stream of checkout results. It waits for the first view state
 * that passes the poll filter and carries data, then takes results either from the checkout meta
 * or from the card status API for that delivery.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.omega.state.OmegaStateCheckout

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CheckoutPollCards(
    private val vm: CheckoutVM
) : Function<CheckoutEvent.ScreenLoad, ObservableSource<CheckoutResult>> {

    /**
     * The ScreenLoad event itself is not read. Because of take(1), only the first qualifying state
     * picks the delivery, and later state changes do not restart polling.
     */
    override fun apply(t: CheckoutEvent.ScreenLoad): ObservableSource<CheckoutResult> {
        return vm.viewState
            .filter(CheckoutVmPollCardsFilter)
            .flatMap(CheckoutStateDataFilter(), false)
            .take(1)
            .flatMap({ checkoutData ->
                // Bypass deliveries are polled from the checkout meta instead of the card API.
                if (isCheckoutBypass(checkoutData.delivery)) {
                    vm.omega._helper.meta(OmegaStateCheckout.MetaCheckout::class)
                        .flatMap(BypassPollFunction(checkoutData.delivery, vm), false)
                } else {
                    // onErrorComplete swallows card poll failures, so a failed poll just ends this
                    // stream instead of erroring the caller.
                    vm.checkoutStatusApi
                        .pollForCards(vm.batchId.value, vm.deliveryId)
                        .map(CheckoutCardPollMapper(vm))
                        .onErrorComplete()
                }
            }, false)
    }
}
