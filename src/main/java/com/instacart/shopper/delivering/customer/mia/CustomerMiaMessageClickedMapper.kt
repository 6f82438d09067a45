/*
 * Turns a message tap into one message effect, built from the first view state that passes the
 * message delivery filter.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CustomerMiaMessageClickedMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaEvent.MessageClicked, ObservableSource<CustomerMiaResult.Effect>> {

    override fun apply(event: CustomerMiaEvent.MessageClicked): ObservableSource<CustomerMiaResult.Effect> {
        // take(1) ends the stream after that state, so one tap yields at most one effect; if no
        // state passes, nothing is emitted.
        return viewModel.viewState
            .filter(CustomerMiaMessageDeliveryFilter)
            .take(1)
            .map(CustomerMiaMessageEffectMapper(viewModel))
    }

}
