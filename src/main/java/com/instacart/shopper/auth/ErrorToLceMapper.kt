/*
 * Wraps any Throwable in an ISLce error state, so that a failure can be emitted as a value.
 */
package com.instacart.shopper.auth

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ErrorToLceMapper : Function<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        return ISLce.Error<Any>(throwable = t)
    }
}
