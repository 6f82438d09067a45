/*
 * Turns a call tap into one call effect, built from the first view state that passes the delivery
 * filter.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CustomerMiaCallClickedMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaEvent.CallClicked, ObservableSource<CustomerMiaResult.Effect>> {

    override fun apply(event: CustomerMiaEvent.CallClicked): ObservableSource<CustomerMiaResult.Effect> {
        // take(1) ends the stream after that state, so one tap never yields a second effect; if no
        // state passes, nothing is emitted.
        return viewModel.viewState
            .filter(CustomerMiaCallDeliveryFilter)
            .take(1)
            .map(CustomerMiaCallEffectMapper(viewModel))
    }
}
