package com.instacart.shopper.shopping.list

import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

class ShoppingListColumnManager(
  private val orderItemStatusApi: OrderItemStatusApiImpl,
  private val orderItemsRepo: ISOrderItemsRepoApi,
) {

  /**
   * Branch order decides ties. A later-shopped item is DONE even when it is still to do, and a
   * pending shopper response wins over a pending customer response.
   */
  internal fun OrderItemWithReplacements.getPickingState(onItemNotFoundPickLater: Boolean): PickingListState {
    val item = orderItem

    return when {
      item.isToBeShoppedLater(onItemNotFoundPickLater) -> {
        PickingListState.DONE
      }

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
