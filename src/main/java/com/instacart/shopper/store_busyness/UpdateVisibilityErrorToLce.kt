/*
 * Turns a visibility-update failure into an Error state with no content, keeping the cause.
 */
package com.instacart.shopper.store_busyness

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

class UpdateVisibilityErrorToLce : Function<Throwable, ISLce<StoreBusynessResult>> {
    override fun apply(cause: Throwable) = ISLce.Error<StoreBusynessResult>(null, cause)
}
