package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.bytestring.cache.ByteStringCache
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetailsServiceApi
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher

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
)
