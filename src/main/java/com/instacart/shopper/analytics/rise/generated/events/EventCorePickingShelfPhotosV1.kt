/*
 * Describes one shelf-photos action during picking as four Long ids plus an action string, and
 * builds the matching generated protobuf message under a fixed event id. equals, hashCode and
 * toString all use those five properties.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventCorePickingShelfPhotosV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val shelfPhotosAction: String,
) : BaseEvent() {
  public override val eventId: String
    get() = "fulfillment.core_picking.shelf_photos.v1"

  /**
   * orderItemId comes before shopperOrderItemId here, the reverse of the scanner events. Keep this
   * order in step with the proto constructor, because swapping two Longs still compiles.
   */
  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCorePickingShelfPhotosV1(
      batchId,
      orderDeliveryId,
      orderItemId,
      shopperOrderItemId,
      shelfPhotosAction,
  )

  public override fun toString(): String =
      """EventCorePickingShelfPhotosV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, orderItemId=$orderItemId, shopperOrderItemId=$shopperOrderItemId, shelfPhotosAction=$shelfPhotosAction)"""

  /**
   * The identity check lets an event compared with itself skip the field comparisons.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventCorePickingShelfPhotosV1) {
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
    if (shelfPhotosAction != other.shelfPhotosAction) {
      return false
    }
    // Reached only when all five properties match.
    return true
  }

  public override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    result = 31 * result + shelfPhotosAction.hashCode()
    return result
  }
}
