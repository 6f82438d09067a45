package com.instacart.shopper.delivering.util.scan

/**
 * Orders Rx items by the scan they need. It takes Rx items, not the shopping list's order items, so
 * it stands beside ShoppingListSortingStrategy rather than implementing it.
 */
class ScanTypeSortingStrategy {
    /**
     * Only rxSubstitutions is reordered; rxItems only breaks ties, and an item absent from it gets
     * index -1, so it sorts first within its group.
     */
    fun sort(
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
