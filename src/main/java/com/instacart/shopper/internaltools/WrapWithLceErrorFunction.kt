/*
 * Turns a Throwable into ISLce.Error, so onErrorReturn ends the stream with an error state instead
 * of failing.
 */
package com.instacart.shopper.internaltools

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object WrapWithLceErrorFunction : Function<Throwable, ISLce<InternalToolsResult>> {
    override fun apply(t: Throwable): ISLce<InternalToolsResult> {
        return ISLce.Error(throwable = t)
    }
}
