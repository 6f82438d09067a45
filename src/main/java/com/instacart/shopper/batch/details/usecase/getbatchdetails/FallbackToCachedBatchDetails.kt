/*
 * Recovers from a failed fetch by reading the batch's cached bytes and handing them, with the
 * original error, to DecodeCachedBatchDetails.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class FallbackToCachedBatchDetails(
    private val repo: BatchDetailsRepoImpl,
    private val key: String,
) : Function<Throwable, SingleSource<GetBatchDetailsResponse>> {

    override fun apply(throwable: Throwable): SingleSource<GetBatchDetailsResponse> = with(repo) {
        // Only the first emission is used; if the read completes without emitting, firstOrError
        // fails with NoSuchElementException instead of the original error.
        byteStringCache.getByteString(key)
            .firstOrError()
            .flatMap(DecodeCachedBatchDetails(throwable))
    }
}
