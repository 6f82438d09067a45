/*
 * Turns a contact-care tap into a navigation effect once the current view state has both a batch
 * and a delivery.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SheetContactCareFunction(private val vm: CustomerMiaToUnattendedVM) : Function<CustomerMiaToUnattendedEvent.SheetContactCare, Observable<CustomerMiaToUnattendedResult>> {
    override fun apply(event: CustomerMiaToUnattendedEvent.SheetContactCare): Observable<CustomerMiaToUnattendedResult> {
        // Only the first matching state is used, so one tap navigates at most once.
        return vm.viewState
            .filter(SheetContactCarePredicate)
            .take(1L)
            .map(SheetContactCareMapper(vm))
    }
}
