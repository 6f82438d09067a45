/*
 * Keeps one instance of the Rx strategy and one of the grocery strategy for callers to use.
 */
package com.instacart.shopper.shopping.list.sorting

class ShoppingListSortingCoordinator {
    val rxStrategy = RxItemsSortingStrategy()
    val grocerySorting = GrocerySorting()
}
