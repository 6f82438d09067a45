package com.instacart.shopper.shopping.list.sorting

import com.instacart.shopper.delivering.util.scan.ScanTypeKt

/**
 * Holds one instance of each strategy, created with the coordinator.
 */
class ShoppingListSortingCoordinator {
    val rxStrategy = ScanTypeKt()
    val grocerySorting = GrocerySorting()
}
