/*
 * Stores a freshly fetched batch details response in the cache and passes it through unchanged.
 * Clearing finishes before the encoded response is put under the batch id key. If either step
 * fails, the Single fails, and fetchBatchDetails then falls back to the cache.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class CacheBatchDetailsResponse(private val repo: BatchDetailsRepoImpl, private val key: String) :
    Function<GetBatchDetailsResponse, SingleSource<GetBatchDetailsResponse>> {

    override fun apply(batchDetails: GetBatchDetailsResponse): SingleSource<GetBatchDetailsResponse> = with(repo) {
        // using this cache to store only one response
        byteStringCache
            .clear()
            .andThen(byteStringCache.putByteString(key, batchDetails.encodeByteString()))
            .andThen(Single.just(batchDetails))
    }
}
