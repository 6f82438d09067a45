/*
 * Wraps a Kotlin function as an RxJava Consumer, discarding whatever the function returns.
 */
package com.instacart.telvaren.v2.schedule

import io.reactivex.rxjava3.functions.Consumer

internal class ISPickupHoursActivitySamConsumer0(private val function: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(o: Any) {
        function(o)
    }
}
