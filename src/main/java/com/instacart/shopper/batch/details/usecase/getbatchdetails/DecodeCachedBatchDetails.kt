/*
 * Turns a cache lookup into a response on the fallback path. An empty optional yields the fetch
 * error given to the constructor, so the caller sees the real failure. Otherwise the bytes are
 * decoded with the response ADAPTER, and a decode exception becomes the Single's error.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.common.ISOptional
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import okio.ByteString

class DecodeCachedBatchDetails(private val error: Throwable) :
    Function<ISOptional<ByteString>, SingleSource<GetBatchDetailsResponse>> {

    override fun apply(cached: ISOptional<ByteString>): SingleSource<GetBatchDetailsResponse> {
        // nothing cached: rethrow the original failure
        return if (cached.isEmpty()) Single.error(error)
        else Single.just(GetBatchDetailsResponse.ADAPTER.decode(cached.value() as ByteString))
    }
}
