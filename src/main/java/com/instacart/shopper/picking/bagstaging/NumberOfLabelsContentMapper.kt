/*
 * Wraps any incoming value, unchanged, in ISLce.Content for the number-of-labels stream.
 */
package com.instacart.shopper.picking.bagstaging

import com.telvaren.mvi.ISLce

internal object NumberOfLabelsContentMapper :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = ISLce.Content(it)
}
