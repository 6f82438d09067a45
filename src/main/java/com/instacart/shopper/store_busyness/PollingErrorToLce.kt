/*
 * Turns any stream error into an Error state with no content, keeping the cause.
 */
package com.instacart.shopper.store_busyness

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

class PollingErrorToLce : Function<Throwable, ISLce<Any?>> {
    override fun apply(cause: Throwable) = ISLce.Error<Any?>(null, cause)
}
