@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.alvotia.internal

/**
 * Hands a collector's outcome to its callback. The outcome is the raw form of a [Result]: the value
 * itself, or the failure that `ResultKt.createFailure` made.
 */
object ResultDispatcher2 {
    @JvmStatic
    fun dispatch(result: Any?, callback: Function1<*, *>) {
        (callback as (Result<Any?>) -> Unit).invoke(Result(result))
    }

    @JvmStatic
    fun deliver(result: Any?, callback: Function1<*, *>) {
        dispatch(result, callback)
    }
}
