/*
 * Turns a network result into an ISLce state: a successful ISResultData with data becomes Content,
 * and anything else becomes Error with the result's message and error type.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.network.ISResult
import com.instacart.shopper.network.ISResultData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ResultToLceMapper : Function<ISResult<*>, Any> {
    override fun apply(t: ISResult<*>): Any {
        if (t.isSuccessful() && t is ISResultData<*>) {
            val data = t.data
            if (data != null) {
                return ISLce.Content<Any>(data)
            }
            // A successful result with null data gets a NullPointerException when it carries no
            // throwable of its own.
            return ISLce.Error<Any>(
                throwable = t.throwable ?: NullPointerException("no data received"),
                errorContent = ISErrorContent(t.errorMessage, t.meta.errorType)
            )
        }
        // Failed results, and successful ones that are not ISResultData, land here; their
        // throwable may be null.
        return ISLce.Error<Any>(
            throwable = t.throwable,
            errorContent = ISErrorContent(t.errorMessage, t.meta.errorType)
        )
    }
}
