/*
 * Turns the sheet's contact-care action into one navigation effect, built from the first view
 * state that passes the contact-care delivery filter.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CustomerMiaSheetContactCareMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaEvent.SheetContactCare, ObservableSource<CustomerMiaResult.Effect>> {

    override fun apply(t: CustomerMiaEvent.SheetContactCare): ObservableSource<CustomerMiaResult.Effect> {
        // take(1) keeps one action from navigating twice.
        return viewModel.viewState
            .filter(CustomerMiaSheetContactCareDeliveryFilter)
            .take(1)
            .map(CustomerMiaSheetContactCareEffectMapper(viewModel))
    }
}
