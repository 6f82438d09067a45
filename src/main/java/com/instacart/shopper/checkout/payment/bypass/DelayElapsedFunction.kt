/*
 * Persists that the footer button delay elapsed, logging and then hiding any persist failure.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.ObservableSource

class DelayElapsedFunction(private val vm: CheckoutPaymentBypassVM) : io.reactivex.rxjava3.functions.Function<Long, ObservableSource<Long>> {

    override fun apply(delay: Long): ObservableSource<Long> {
        return vm.deliveryDoneButtonDelayElapsedRepository
            .onDurationElapsed(delay)
            .doOnError(DelayPersistErrorConsumer(vm))
            .toObservable<Long>()
            .onErrorResumeNext(DelayErrorToEmpty) // hide persisting errors
    }
}
