/*
 * Passes a view state only when its mode is BATCH_LIST; any input that is not a BatchListMapState
 * throws on the cast.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import io.reactivex.rxjava3.functions.Predicate

object BatchListModePredicate : Predicate<Any> {
    override fun test(viewState: Any): Boolean {
        return (viewState as BatchListMapState).mode == BatchListMode.BATCH_LIST
    }
}
