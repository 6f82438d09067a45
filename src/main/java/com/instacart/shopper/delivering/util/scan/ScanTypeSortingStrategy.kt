package com.instacart.shopper.delivering.util.scan

import com.instacart.shopper.shopping.list.sorting.ShoppingListSortingStrategy

class ScanTypeSortingStrategy: ShoppingListSortingStrategy {
    /**
     * Only rxSubstitutions is reordered; rxItems only breaks ties, and an item absent from it gets
     * index -1, so it sorts first within its group.
     */
    override fun sort(
        rxSubstitutions: ArrayList<RxItem>,
        rxItems: List<RxItem>,
    ): List<RxItem> {
        val compareBy = compareBy<RxItem> {
            when {
                it.isBagScanRequired() -> 0
                // Package scan is checked before isRequired, so a required item that needs a
                // package scan still ranks 2, after plain required items.
                it.isPackageScanRequired() -> 2
                it.isRequired() -> 1
                else -> 3
            }
        }
        // Ties keep the order of the original item list.
        return rxSubstitutions.sortedWith(compareBy.thenBy { rxItems.indexOf(it) })
    }
}
