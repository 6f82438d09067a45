/*
 * Holds the batch, delivery id and services used when handling items to move, and turns a
 * delivery's review steps into move-item data paired with a parallel item list, returned as a
 * ready Single.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.util.DeliveryInstructUtil
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.BatchId
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

class DeliveryMoveItems(
  val batchId: BatchId,
  @Named("order_delivery_id") val deliveryId: Long,
  val deliveryRepo: OrderDeliveryApi,
  val analyticsApi: AnalyticsApi,
  val deliveryInstructUtil: DeliveryInstructUtil
) {

  companion object {
    // Takes the items of the first move-item review step; without one the list is empty.
    @JvmStatic
    fun reviewStepsToMoveItemsData(delivery: DeliveringOrderDelivery): Single<MoveItemDataAndThumbnails> {
      // The type check followed by a cast picks the earliest MoveItemStepData, and any later step
      // of that type is ignored.
      val moveItemData = delivery.deliveringOptions.reviewSteps.firstOrNull {
        it is DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.MoveItemStepData
      }?.let {
          (it as DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.MoveItemStepData).moveItemData
        } ?: emptyList()
      // The second list holds the item of each entry, so it keeps the same length and order as the
      // move-item data.
      val thumbs = moveItemData.map { it.item }
      return Single.just(MoveItemDataAndThumbnails(moveItemData, thumbs))
    }
  }
}
