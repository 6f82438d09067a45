package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.bytestring.cache.ByteStringCache
import com.instacart.shopper.delivery.translation.TranslationRepo.TranslationResult
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetailsServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Holds the dependencies that the fetch, cache, fallback and translation helpers in this package
 * reach through with(repo).
 */
class BatchDetailsRepoImpl(
    val ioDispatcher: CoroutineDispatcher,
    val service: BatchDetailsServiceApi,
    val translationRepo: TranslationRepoImpl,
    transformer: BatchDetailsTransformer,
    val byteStringCache: ByteStringCache,
    val computationScheduler: Scheduler,
) {

    /**
     * Fetches the batch's details, caching the response and falling back to the cached one when the
     * fetch fails, then pairs them with the translations of their notes, re-emitting as those
     * change.
     */
    fun fetchBatchDetails(batchId: Long): Observable<Pair<BatchDetails, TranslationResult>> {
        val key = batchId.toString()
        return rxSingle(ioDispatcher) { fetchBatchDetailsRequest(batchId) }
            .flatMap(CacheBatchDetailsResponse(this, key))
            .onErrorResumeNext(FallbackToCachedBatchDetails(this, key))
            .flatMapObservable(TransformBatchDetailsResponse(this))
    }
}
