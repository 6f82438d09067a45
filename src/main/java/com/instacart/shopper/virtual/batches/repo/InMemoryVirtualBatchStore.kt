/*
 * Keeps the latest virtual batches state in a BehaviorRelay, so each new subscriber to state()
 * first receives the most recent value that was put or cleared.
 */
package com.instacart.shopper.virtual.batches.repo

import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.virtual.batches.VirtualBatchesState
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.internal.operators.observable.ObservableHide

internal class InMemoryVirtualBatchStore : VirtualBatchStore {

    private val stateRelay: BehaviorRelay<ISOptional<VirtualBatchesState>> = BehaviorRelay.create()

    /**
     * The relay cannot drop its stored value, so clearing replaces it with an empty optional
     * instead.
     */
    override fun clear() {
        stateRelay.accept(ISOptional(null))
    }

    override fun put(state: VirtualBatchesState) {
        stateRelay.accept(ISOptional(state))
    }

    override fun state(): ObservableHide<VirtualBatchesState> = ObservableHide(stateRelay.mapNotNull())

}
