/*
 * Holds the done-items screen view state. Defaults start in loading with no error, no text and
 * empty lists. Filters carry a selected flag and items a display flag, and both carry a batch
 * rank.
 */
package com.instacart.shopper.automate.picking.done_items

data class DoneItemsState(val isLoading: Boolean = true,
                          val throwable: Throwable? = null,

                          val screenTitle: String? = null,
                          val screenDescription: String? = null,
                          val itemFilters: List<ItemFilter> = emptyList(),
                          val doneItems: List<DoneItem> = emptyList()) {

    /**
     * batchRank may be null on a filter, unlike on DoneItem, where it is always set.
     */
    data class ItemFilter(val isSelected: Boolean,
                          val batchRank: Int?,
                          val description: String)

    data class DoneItem(val shouldDisplay: Boolean,
                        val batchRank: Int,
                        val quantityDescription: String,
                        val displayName: String,
                        val displaySize: String,
                        val imageUrl: String,
                        val wasRefunded: Boolean)
}
