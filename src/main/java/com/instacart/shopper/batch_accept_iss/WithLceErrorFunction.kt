/*
 * Converts a stream error into an Error result so failures travel as ordinary results.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.functions.Function

internal object WithLceErrorFunction : Function<Throwable, BatchAcceptISSResult> {

    override fun apply(throwable: Throwable): BatchAcceptISSResult {
        return BatchAcceptISSResult.Error(throwable)
    }
}
