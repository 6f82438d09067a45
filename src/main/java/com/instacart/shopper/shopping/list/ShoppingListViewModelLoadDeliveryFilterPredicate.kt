/*
 * Passes a state only when it has more than one delivery, so states with zero or one delivery are
 * filtered out. The shared INSTANCE holds no state.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Predicate

class ShoppingListViewModelLoadDeliveryFilterPredicate<Upstream> : Predicate<ShoppingListState> {
  override fun test(it: ShoppingListState): Boolean {
    return it.shoppingListDeliveries.size > 1;
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelLoadDeliveryFilterPredicate<Any?>()
  }
}
