/*
 * Turns an error into ISLce.Error; the input must be a Throwable, or the cast throws.
 */
package com.instacart.shopper.util.tapandpay

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object ErrorLceMapper : Function<Any, Any> {
    override fun apply(error: Any): Any {
        return ISLce.Error<Any>(
            throwable = error as Throwable
        )
    }
}
