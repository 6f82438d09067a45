/*
 * Starts a one-shot timer for the given number of seconds on the view model's computation
 * scheduler and emits Timeout when it fires.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class TimerStreamFunction(private val vm: CheckoutPaymentBypassVM) : Function<Number, Observable<CheckoutPaymentBypassResult>> {

    override fun apply(timeout: Number): Observable<CheckoutPaymentBypassResult> {
        return Observable
            .timer(timeout.toLong(), TimeUnit.SECONDS, vm.computationScheduler)
            .takeUntil(vm.timerCancellationSubject)
            .map(TimeoutMapper)
    }
}
