/*
 * Extracts the batch from the loaded result data, throwing NullPointerException through !! if data
 * is missing.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object BatchAcceptISSVMOnScreenLoad113 : Function<ISResultData<ISBatch>, ISBatch> {
    override fun apply(batchData: ISResultData<ISBatch>) = batchData.data!!
}
