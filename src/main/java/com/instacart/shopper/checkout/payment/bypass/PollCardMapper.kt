/*
 * Converts one polled list of checkout cards into at most one tracking card. It picks the payment
 * bypass card and builds it with the view model's idsTransformer. Deeplink clicks on that card go
 * back to the view model through PollCardDeeplinkHandler.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.paymentBypassCard
import com.instacart.shopper.data.rpc.toISTrackingCard
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class PollCardMapper(
    private val vm: CheckoutPaymentBypassVM
) : Function<List<CheckoutTrackingCard>, ObservableSource<out ISTrackingCard>> {
    override fun apply(t: List<CheckoutTrackingCard>): ObservableSource<out ISTrackingCard> {
        t.paymentBypassCard()
            ?.toISTrackingCard(
                transformer = vm.idsTransformer,
                deeplinkClickHandler = PollCardDeeplinkHandler(vm = vm),
            )
            ?.let { card -> return Observable.just(card) }
        // Reached when the list has no payment bypass card or conversion gives null, so flatMap
        // skips this poll instead of failing.
        return Observable.empty()
    }
}
