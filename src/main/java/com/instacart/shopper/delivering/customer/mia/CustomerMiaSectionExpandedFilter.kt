/*
 * Passes a state only when it already holds sections, so CustomerMiaSectionExpandedMapper has a
 * list to search.
 */
package com.instacart.shopper.delivering.customer.mia

import io.reactivex.rxjava3.functions.Predicate

object CustomerMiaSectionExpandedFilter : Predicate<CustomerMiaState> {
    override fun test(state: CustomerMiaState): Boolean {
        return state.sections.isNotEmpty()
    }
}
