/*
 * Lists the results a done-items MVI flow can emit: a screen load with title, description, filters
 * and items, a filter change by batch rank, or an error.
 */
package com.instacart.shopper.automate.picking.done_items

import com.instacart.shopper.mvi.MviResult

sealed class DoneItemsResult: MviResult() {
    data class ScreenLoad(val screenTitle: String,
                          val screenDescription: String,
                          val itemFilters: List<DoneItemsState.ItemFilter>,
                          val doneItems: List<DoneItemsState.DoneItem>): DoneItemsResult()
    data class FilterUpdate(val batchRank: Int?): DoneItemsResult()
    data class Error(val throwable: Throwable?): DoneItemsResult()
}
