/*
 * Takes the batch out of a response wrapper; null data throws NullPointerException, and data that
 * is not a batch throws ClassCastException.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object BatchAcceptISSVMBootstrapBatchMaybeUnwrapper : Function<ISResultData<*>, ISBatch> {
    override fun apply(result: ISResultData<*>): ISBatch {
        return result.data!! as ISBatch
    }
}
