/*
 * Reloads the order delivery for the view model's delivery id and merges it into the given state
 * through ReloadedDeliveryMapper.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class DeliveryOnceMapper(
    private val vm: ActiveDeliveryVM
) : Function<ActiveDeliveryState, ObservableSource<ActiveDeliveryState>> {
    override fun apply(state: ActiveDeliveryState): ObservableSource<ActiveDeliveryState> {
        return vm.deliveryRepo
            .deliveryOnce(vm.deliveryId)
            .filter(IsPresentPredicate)
            .toObservable()
            .map(ReloadedDeliveryMapper(state, vm))
    }
}
