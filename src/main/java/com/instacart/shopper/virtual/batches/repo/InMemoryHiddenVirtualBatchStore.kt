/*
 * Keeps the hidden virtual batch set in memory; subscribers get the latest set, initially empty.
 */
package com.instacart.shopper.virtual.batches.repo

import com.instacart.shopper.virtual.batches.HiddenVirtualBatch
import com.jakewharton.rxrelay3.BehaviorRelay

internal class InMemoryHiddenVirtualBatchStore {
    val relay: BehaviorRelay<Set<HiddenVirtualBatch>> = BehaviorRelay.createDefault(emptySet())
}
