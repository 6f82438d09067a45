/*
 * Turns any Throwable into an ISLce.Error, so an error path can emit it as a value.
 */
package com.instacart.shopper.handoff.customer

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object LoadDbResultsError : Function<Throwable, ISLce<Any?>> {
    override fun apply(throwable: Throwable): ISLce<Any?> {
        return ISLce.Error<Any?>(error = throwable)
    }
}
