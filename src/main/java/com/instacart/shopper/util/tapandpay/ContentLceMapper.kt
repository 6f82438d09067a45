/*
 * Wraps any emitted value in ISLce.Content for use as an RxJava map function.
 */
package com.instacart.shopper.util.tapandpay

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object ContentLceMapper : Function<Any, Any> {
    override fun apply(data: Any): Any {
        return ISLce.Content(data)
    }
}
