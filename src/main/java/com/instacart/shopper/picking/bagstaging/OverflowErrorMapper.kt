/*
 * Casts the incoming error to Throwable and wraps it in ISLce.Error for the overflow menu stream.
 */
package com.instacart.shopper.picking.bagstaging

import com.telvaren.mvi.ISLce

internal object OverflowErrorMapper :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = (it as Throwable).let { ISLce.Error<Any>(error = it) }
}
