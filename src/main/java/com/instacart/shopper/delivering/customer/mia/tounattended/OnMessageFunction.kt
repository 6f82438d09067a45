package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnMessageFunction(private val vm: CustomerMiaToUnattendedVM) : Function<CustomerMiaToUnattendedEvent.Message, Observable<CustomerMiaToUnattendedResult>> {
    override fun apply(event: CustomerMiaToUnattendedEvent.Message): Observable<CustomerMiaToUnattendedResult> {
        // Waits for the first view state that passes DeliveryPresentPredicate and then completes,
        // so later state changes are ignored.
        return vm.viewState
            .filter(DeliveryPresentPredicate)
            .take(1L)
            .flatMap(CreateTransitionRequest(vm), false)
    }
}
