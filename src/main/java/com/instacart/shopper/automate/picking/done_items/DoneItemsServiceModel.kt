/*
 * Holds done-items screen content as plain data. Its filter and item types share their other
 * fields with those in DoneItemsState but lack isSelected and shouldDisplay.
 */
package com.instacart.shopper.automate.picking.done_items

data class DoneItemsServiceModel(val screenTitle: String,
                                 val screenDescription: String,
                                 val itemFilters: List<ItemFilter>,
                                 val doneItems: List<DoneItem>) {

    /**
     * batchRank is nullable here, while DoneItem.batchRank is not.
     */
    data class ItemFilter(val batchRank: Int?,
                          val description: String)

    data class DoneItem(val batchRank: Int,
                        val quantityDescription: String,
                        val displayName: String,
                        val displaySize: String,
                        val imageUrl: String,
                        val wasRefunded: Boolean)
}
