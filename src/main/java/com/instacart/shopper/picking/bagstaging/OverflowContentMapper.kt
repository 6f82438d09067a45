/*
 * Wraps any incoming value, unchanged, in ISLce.Content for the overflow menu stream.
 */
package com.instacart.shopper.picking.bagstaging

import com.telvaren.mvi.ISLce

internal object OverflowContentMapper :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = ISLce.Content(it)
}
