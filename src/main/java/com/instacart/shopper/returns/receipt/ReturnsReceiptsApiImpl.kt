/*
 * Builds a multipart image part from a receipt file path and sends it with the batch id through
 * the Retrofit endpoint.
 */
package com.instacart.shopper.returns.receipt

import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.returns.ReturnsReceiptsApi
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import io.reactivex.rxjava3.core.Completable
import java.io.File

internal class ReturnsReceiptsApiImpl(
    private val jobQueue: JobQueue<BaseJob>,
    private val returnsReceiptEndpoint: ReturnsReceiptEndpoint
) : ReturnsReceiptsApi {

    override fun postReturnReceiptImage(batchId: Long, receiptPath: String): Completable {
        // The part is built when this method is called, not when the returned Completable is
        // subscribed.
        val part = File(receiptPath).toImagePart("image")
        return returnsReceiptEndpoint.postReturnReceiptImage(part, batchId)
    }
}
