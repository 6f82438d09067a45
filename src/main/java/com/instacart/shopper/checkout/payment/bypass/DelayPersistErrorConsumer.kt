/*
 * Logs a failed delay persist at info level with the error message; a null message prints as null.
 */
package com.instacart.shopper.checkout.payment.bypass

import io.reactivex.rxjava3.functions.Consumer

class DelayPersistErrorConsumer(private val vm: CheckoutPaymentBypassVM) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        vm.logger.i("Error persisting done button delay elapsed: ${t.message}")
    }
}
