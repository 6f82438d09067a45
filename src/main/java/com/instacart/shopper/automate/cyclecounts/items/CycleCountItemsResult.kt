/*
 * A sealed set of results that carry either a one-shot effect, a loading flag that defaults to
 * true, or a full replacement list of grouped items.
 */
package com.instacart.shopper.automate.cyclecounts.items

import com.instacart.shopper.mvi.MviResult

sealed class CycleCountItemsResult : MviResult() {
    data class EffectResult(
        val effect: CycleCountItemsEffect
    ) : CycleCountItemsResult()

    data class Loading(
        val isLoading: Boolean = true
    ) : CycleCountItemsResult()

    data class UpdateItems(
        val items: List<GroupedCycleCountItems>
    ) : CycleCountItemsResult()
}
