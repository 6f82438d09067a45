/*
 * Marks that the sourced-images education was shown for an order item, holding four Long ids:
 * batch, order delivery, shopper order item and order item. The same order is used in the
 * constructor, the Wire message, the hash and the equality checks.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventSourcedImagesEducationDisplayedV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val shopperOrderItemId: Long,
  val orderItemId: Long,
) : BaseEvent() {
  override val eventId: String get() = "fulfillment.sourced_images_education.displayed.v1"

  /**
   * Every argument is a Long, so the compiler would not catch a reordering here; in this event
   * shopperOrderItemId comes before orderItemId.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesEducationDisplayedV1(batchId,
      orderDeliveryId, shopperOrderItemId, orderItemId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId", "orderDeliveryId=$orderDeliveryId",
        "shopperOrderItemId=$shopperOrderItemId", "orderItemId=$orderItemId")
    return subItems.joinToString(prefix = "EventSourcedImagesEducationDisplayedV1(", separator =
        ", ", postfix = ")")
  }

  /**
   * With ids 1, 2, 3, 4 the fold runs 1, 33, 1026, 31810.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventSourcedImagesEducationDisplayedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    if (orderDeliveryId != other.orderDeliveryId) {
      return false
    }
    if (shopperOrderItemId != other.shopperOrderItemId) {
      return false
    }
    if (orderItemId != other.orderItemId) {
      return false
    }
    return true
  }
}
