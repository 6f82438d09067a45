/*
 * Supplies a stream telling callers whether virtual batches should be polled.
 */
package com.instacart.shopper.virtual.batches.repo

import io.reactivex.rxjava3.core.Observable

internal interface VirtualBatchesPollingPolicy {
    fun shouldPoll(): Observable<Boolean>
}
