/*
 * Casts the incoming value to Throwable and wraps it in ISLce.Error; input that is not a Throwable
 * throws ClassCastException.
 */
package com.instacart.shopper.picking.bagstaging

import com.telvaren.mvi.ISLce

internal object NumberOfLabelsErrorMapper :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = (it as Throwable).let { ISLce.Error<Any>(error = it) }
}
