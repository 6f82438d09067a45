/*
 * Records a tap on the add-photo button for sourced images of one order item, carrying five Long
 * ids. toProtobuf passes them positionally to the Wire message, and equals, hashCode and toString
 * walk the same fields in constructor order.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventSourcedImagesAddPhotoButtonClickedV1(
  val batchId: Long,
  val orderDeliveryId: Long,
  val orderItemId: Long,
  val angleId: Long,
  val shopperOrderItemId: Long,
) : BaseEvent() {
  override val eventId: String get() = "fulfillment.sourced_images_add_photo_button.clicked.v1"

  /**
   * The arguments are positional and all Long, so swapping two of them would still compile and
   * send the wrong values; keep this order in step with the message's constructor.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesAddPhotoButtonClickedV1(batchId,
      orderDeliveryId, orderItemId, angleId, shopperOrderItemId)

  override fun toString(): String {
    val subItems = listOfNotNull("batchId=$batchId", "orderDeliveryId=$orderDeliveryId",
        "orderItemId=$orderItemId", "angleId=$angleId", "shopperOrderItemId=$shopperOrderItemId")
    return subItems.joinToString(prefix = "EventSourcedImagesAddPhotoButtonClickedV1(",
        separator = ", ", postfix = ")")
  }

  /**
   * This is the standard 31-multiplier fold: ids 1, 2, 3, 4, 5 give 1, 33, 1026, 31810 and then
   * 986115, and large values wrap around in Int.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    result = 31 * result + angleId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventSourcedImagesAddPhotoButtonClickedV1) {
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
    if (angleId != other.angleId) {
      return false
    }
    if (shopperOrderItemId != other.shopperOrderItemId) {
      return false
    }
    return true
  }
}
