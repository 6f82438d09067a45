/*
 * Turns order items into picking-state groups. categorizeItems loads each item with its
 * replacements, then hands the list to CategorizeItemsFunction, whose mapper calls back into
 * getPickingState on this same instance. getPickingState derives each item's state from the item's
 * own flags and the status api, through checks run in a fixed order.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ShoppingListColumnManager(
  private val orderItemStatusApi: OrderItemStatusApiImpl,
  private val orderItemsRepo: ISOrderItemsRepoApi,
) {

  /**
   * Loads each item with its replacements, in list order (an item the repo lacks keeps none), and
   * groups the items by picking state.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun categorizeItems(
    orderItemsWithVendor: List<ISOrderItem>,
    addOnReservationEnable: Boolean,
  ): Single<Map<PickingListState, Collection<ISOrderItem>>> =
    Observable.fromIterable(orderItemsWithVendor)
      .concatMapSingle { item ->
        orderItemsRepo.orderItemWithReplacementMaybe(item.id)
          .defaultIfEmpty(OrderItemWithReplacements.Default(item))
      }
      .toList()
      .flatMap { CategorizeItemsFunction(this, addOnReservationEnable).apply(it) as Single<Map<PickingListState, Collection<ISOrderItem>>> }

  internal fun OrderItemWithReplacements.getPickingState(onItemNotFoundPickLater: Boolean): PickingListState {
    val item = orderItem

    return when {
      item.isToBeShoppedLater(onItemNotFoundPickLater) -> {
        PickingListState.DONE
      }

      // An item awaiting the shopper counts as still to do.
      item.isTodo() || orderItemStatusApi.isPendingShopperResponse(this) -> {
        PickingListState.TODO
      }

      orderItemStatusApi.isPendingCustomerResponse(this) -> {
        PickingListState.PENDING
      }

      else -> PickingListState.DONE
    }
  }
}
