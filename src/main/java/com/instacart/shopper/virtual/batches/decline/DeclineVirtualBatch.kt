/*
 * Contract for declining a virtual batch: a relay of declined batch ids and a deferred decline
 * call whose behavior depends on async.
 */
package com.instacart.shopper.virtual.batches.decline

import com.instacart.shopper.virtual.batches.VirtualBatchDeclineType
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer

interface DeclineVirtualBatch {
  fun declinedBatchIds(): BehaviorRelay<Set<Long>>

  operator fun invoke(
    batchId: Long,
    metadata: String,
    declineType: VirtualBatchDeclineType,
    async: Boolean,
  ): CompletableDefer
}
