/*
 * Unwraps the loaded result data into the batch; the !! throws NullPointerException when data is
 * null.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object BatchAcceptISSVMOnScreenLoad111 : Function<ISResultData<ISBatch>, ISBatch> {
    override fun apply(batchData: ISResultData<ISBatch>) = batchData.data!!
}
