/*
 * Builds the delivery filter list from the state. Each delivery becomes a CustomerFilter with its
 * display name, delivery id, batch rank and index, and AllOrdersFilter is then inserted at the
 * front. With two deliveries the list is AllOrdersFilter, customer 0, customer 1, so each customer
 * index is one less than its list position.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.Function

class ShoppingListViewModelLoadDeliveryFilterMapper<Upstream, Downstream : Any> : Function<ShoppingListState, Downstream> {
  override fun apply(state: ShoppingListState): Downstream {
    return ShoppingListResult.DeliveryFiltersInit(
      deliveryFilters = state.shoppingListDeliveries
      .mapIndexed { index, item -> DeliveryFilter.CustomerFilter(item.customerFirstNameWithLastInitial, item.orderDeliveryId, item.batchRank,index) }
      .toCollection(ArrayList<DeliveryFilter>())
    .apply {
      this.add(
        index = 0,
        element = DeliveryFilter.AllOrdersFilter,
      )
    },
    ) as Downstream;
  }

  companion object {
    @JvmField
    val INSTANCE = ShoppingListViewModelLoadDeliveryFilterMapper<Any?, Any>()
  }
}
