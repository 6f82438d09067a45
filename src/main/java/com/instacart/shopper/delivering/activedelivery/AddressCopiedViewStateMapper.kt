/*
 * Turns each address-copied event into at most one toast by sending the first qualifying view
 * state to AddressCopiedToastMapper.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class AddressCopiedViewStateMapper(private val vm: ActiveDeliveryVM) : Function<Event.AddressCopied, ObservableSource<Result>> {

    override fun apply(t: Event.AddressCopied): ObservableSource<Result> {
        return vm.viewState
            .filter(OnAddressCopiedPredicate)
            .take(1)
            .flatMap(AddressCopiedToastMapper(vm))
    }
}
