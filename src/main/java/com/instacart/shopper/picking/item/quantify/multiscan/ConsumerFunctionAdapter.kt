package com.instacart.shopper.picking.item.quantify.multiscan

import io.reactivex.rxjava3.functions.Consumer

/**
 * Wraps a Kotlin lambda as an RxJava Consumer.
 */
class ConsumerFunctionAdapter(private val function: (t: Any?) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        function(t)
    }
}
