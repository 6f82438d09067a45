/*
 * Starts the re-attempt countdown for a StartTimerThenMarkReAttempt event. It waits for the first
 * view state that has a delivering order delivery, takes only that one, and hands it to
 * OnStartTimerThenMarkReAttemptEffectMapper, so later view states do not restart the timer.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class OnStartTimerThenMarkReAttemptViewStateMapper(private val vm: CustomerMiaToUnattendedVM)
    : Function<CustomerMiaToUnattendedEvent.StartTimerThenMarkReAttempt, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(event: CustomerMiaToUnattendedEvent.StartTimerThenMarkReAttempt)
            : ObservableSource<CustomerMiaToUnattendedResult> {
        return vm.viewState
            .filter(HasDeliveringOrderDeliveryPredicate())
            .take(1)
            .flatMap(OnStartTimerThenMarkReAttemptEffectMapper(event, vm))
    }
}
