/*
 * Builds item sync counts for a view state: it finds the pending and done order items, asks the
 * job queue how many jobs each set has waiting, and combines both counts with
 * ServerItemSynchCombiner.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.BiFunction

class ObserveServerItemSynchCombiner(
    private val model: ShoppingListViewModel
) : BiFunction<Any, Any, Any> {
    override fun apply(interval: Any, state: Any): Any {
        // Both inputs must be non-null; beyond that check the interval value is not used.
        interval!!
        state!!
        state as ShoppingListState
        val pendingOrderItems = model.findOrderItems(state.pickingItems.items, PickingListState.PENDING)
        val doneOrderItems = model.findOrderItems(state.pickingItems.items, PickingListState.DONE)
        return model.jobQueue.pendingJobCount(pendingOrderItems)
            .zipWith(
                model.jobQueue.pendingJobCount(doneOrderItems),
                ServerItemSynchCombiner
            ).toObservable()
            .distinctUntilChanged()
    }
}
