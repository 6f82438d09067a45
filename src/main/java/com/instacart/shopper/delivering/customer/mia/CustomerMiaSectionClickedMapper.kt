/*
 * Turns a section tap into one result with that section's expanded state flipped, read against the
 * first view state whose section list is non-empty.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CustomerMiaSectionClickedMapper(
    private val viewModel: CustomerMiaVM
) : Function<CustomerMiaEvent.SectionClicked, ObservableSource<CustomerMiaResult.SectionClicked>> {

    override fun apply(t: CustomerMiaEvent.SectionClicked): ObservableSource<CustomerMiaResult.SectionClicked> {
        // take(1) keeps one tap from toggling more than once.
        return viewModel.viewState
            .filter(CustomerMiaSectionExpandedFilter)
            .take(1)
            .map(CustomerMiaSectionExpandedMapper(t))
    }

}
