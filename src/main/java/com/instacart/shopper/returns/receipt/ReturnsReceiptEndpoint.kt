/*
 * Retrofit declaration of a multipart POST that uploads one return receipt image with its return
 * batch id, reporting only completion or failure.
 */
package com.instacart.shopper.returns.receipt

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ReturnsReceiptEndpoint {
    @Multipart
    @POST("/pos_return_receipts")
    fun postReturnReceiptImage(
        @Part image: MultipartBody.Part,
        @Part("return_batch_id") batchId: Long
    ): Completable
}
