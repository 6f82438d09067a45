package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class OnStartTimerViewStateMapper(private val vm: CustomerMiaToUnattendedVM) :
    Function<CustomerMiaToUnattendedEvent.StartTimer, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(event: CustomerMiaToUnattendedEvent.StartTimer)
            : ObservableSource<CustomerMiaToUnattendedResult> {
        // Only the first view state that passes StartTimerPredicate starts the timer; later
        // states are ignored.
        return vm.viewState
            .filter(StartTimerPredicate)
            .take(1)
            .flatMap(OnStartTimerEffectMapper(vm, event))
    }
}
