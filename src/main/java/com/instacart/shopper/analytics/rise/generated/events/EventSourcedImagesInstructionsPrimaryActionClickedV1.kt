/*
 * Captures a click on the primary action of the sourced-images instructions for an order item,
 * with four Long ids. Unlike the close and education events, orderItemId comes before
 * shopperOrderItemId here, and every member follows that order.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventSourcedImagesInstructionsPrimaryActionClickedV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val orderItemId: Long,
  val shopperOrderItemId: Long,
) : BaseEvent() {
  override val eventId: String get() =
      "fulfillment.sourced_images_instructions_primary_action.clicked.v1"

  /**
   * The arguments are positional Longs, so a mix-up between orderItemId and shopperOrderItemId
   * would compile silently and send the ids swapped.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesInstructionsPrimaryActionClickedV1(batchId,
      orderDeliveryId, orderItemId, shopperOrderItemId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId", "orderDeliveryId=$orderDeliveryId",
        "orderItemId=$orderItemId", "shopperOrderItemId=$shopperOrderItemId")
    return subItems.joinToString(prefix = "EventSourcedImagesInstructionsPrimaryActionClickedV1(",
        separator = ", ", postfix = ")")
  }

  /**
   * Field order changes the value: ids 1, 2, 3, 4 give 31810, while swapping the last two gives
   * 1027 * 31 + 3 = 31840.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventSourcedImagesInstructionsPrimaryActionClickedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    if (orderDeliveryId != other.orderDeliveryId) {
      return false
    }
    if (orderItemId != other.orderItemId) {
      return false
    }
    if (shopperOrderItemId != other.shopperOrderItemId) {
      return false
    }
    return true
  }
}
