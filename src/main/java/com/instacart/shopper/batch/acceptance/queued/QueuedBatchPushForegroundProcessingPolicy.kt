package com.instacart.shopper.batch.acceptance.queued

import io.reactivex.rxjava3.core.Completable

/**
 * Decides when a queued batch push may be processed while the app is in the foreground: the
 * returned Completable finishes once it may.
 */
interface QueuedBatchPushForegroundProcessingPolicy {

    fun awaitProcessable(timeout: Long, unit: Long, logTag: String): Completable
}
