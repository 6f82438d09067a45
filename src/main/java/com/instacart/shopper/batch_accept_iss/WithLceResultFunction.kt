/*
 * Identity mapping for results: each result is returned exactly as received, unchanged.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.functions.Function

internal object WithLceResultFunction : Function<BatchAcceptISSResult, BatchAcceptISSResult> {

    override fun apply(result: BatchAcceptISSResult): BatchAcceptISSResult {
        return result
    }
}
