/*
 * Defines storage for the current virtual batches state: replace it, clear it or observe it as a
 * stream.
 */
package com.instacart.shopper.virtual.batches.repo

import com.instacart.shopper.virtual.batches.VirtualBatchesState

import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

internal interface VirtualBatchStore {
    fun clear()

    fun put(state: VirtualBatchesState)

    fun state(): ObservableHide<VirtualBatchesState>
}
