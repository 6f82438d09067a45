/*
 * Wraps any database result unchanged in ISLce.Content, for use as an Rx mapping function.
 */
package com.instacart.shopper.handoff.customer

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object LoadDbResultsContent : Function<Any, ISLce<Any?>> {
    override fun apply(dbResult: Any): ISLce<Any?> {
        return ISLce.Content(dbResult)
    }
}
