/*
 * Wraps a Kotlin function as an RxJava Consumer so it can be passed to subscribe, forwarding each
 * value unchanged.
 */
package com.instacart.shopper.handoff.customer

import io.reactivex.rxjava3.functions.Consumer

class ISPSHandoffListActivitySamConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
