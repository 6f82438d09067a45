/*
 * Records a click on the close control of the sourced-images instructions for an order item, using
 * the same four ids and field order as the education-displayed event. Each member reads those
 * fields in that order, so equal events hash and print alike.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventSourcedImagesInstructionsCloseClickedV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val shopperOrderItemId: Long,
  val orderItemId: Long,
) : BaseEvent() {
  override val eventId: String get() = "fulfillment.sourced_images_instructions_close.clicked.v1"

  /**
   * The ids go in by position, and all are Long, so a swapped pair would still compile; this list
   * must follow the message constructor.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesInstructionsCloseClickedV1(batchId,
      orderDeliveryId, shopperOrderItemId, orderItemId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId", "orderDeliveryId=$orderDeliveryId",
        "shopperOrderItemId=$shopperOrderItemId", "orderItemId=$orderItemId")
    return subItems.joinToString(prefix = "EventSourcedImagesInstructionsCloseClickedV1(",
        separator = ", ", postfix = ")")
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    return result
  }

  /**
   * Fields are compared one by one and the first mismatch returns false; the is-check admits only
   * this final class.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventSourcedImagesInstructionsCloseClickedV1) {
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
