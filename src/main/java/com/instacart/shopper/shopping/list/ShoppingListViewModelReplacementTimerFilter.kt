package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Predicate

class ShoppingListViewModelReplacementTimerFilter(
    private val model: ShoppingListViewModel
) : Predicate<Pair<Long?, ShoppingListState>> {
    /**
     * The Long in the pair is ignored; only the state's timer end time matters.
     */
    override fun test(pair: Pair<Long?, ShoppingListState>): Boolean {
        val (_, state) = pair
        // True when there is no timer or it ended more than 2 ms ago
        val endTime = state.replacementTimer.endAt
        // For example, with endAt at 10,000, a now of 10,002 passes and 10,001 does not.
        return endTime == null || endTime - model.trueTime.safeNow().time <= -2L
    }
}
