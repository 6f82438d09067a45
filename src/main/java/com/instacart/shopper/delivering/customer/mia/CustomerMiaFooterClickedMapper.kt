/*
 * Turns a footer tap into one footer result that carries the sheet, built from the first view
 * state that passes the footer delivery filter.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CustomerMiaFooterClickedMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaEvent.FooterClicked, ObservableSource<CustomerMiaResult.FooterClicked>> {
    override fun apply(t: CustomerMiaEvent.FooterClicked): ObservableSource<CustomerMiaResult.FooterClicked> {
        // take(1) stops after that state, so a tap opens the sheet at most once.
        return viewModel.viewState
            .filter(CustomerMiaFooterDeliveryFilter)
            .take(1)
            .map(CustomerMiaFooterSheetMapper(viewModel))
    }

}
