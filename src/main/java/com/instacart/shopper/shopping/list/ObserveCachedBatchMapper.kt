/*
 * Emits the state's cached batch once, or completes with no items when the state has no batch, so
 * states without a batch are skipped under flatMap.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.batch.ISBatch

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ObserveCachedBatchMapper : Function<ShoppingListState, ObservableSource<ISBatch>> {
    override fun apply(state: ShoppingListState): ObservableSource<ISBatch> {
        return state.batch?.let {
            Observable.just(it)
        } ?: Observable.empty()
    }
}
