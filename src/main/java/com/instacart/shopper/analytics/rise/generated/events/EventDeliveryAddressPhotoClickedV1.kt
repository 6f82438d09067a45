/*
 * Records a tap on a delivery address photo: the batch and delivery ids plus the source the photo
 * was opened from, held as a prop value. toProtobuf builds the same-named protobuf message under a
 * fixed event id, converting the source with toProtoEnum. equals and hashCode treat two events as
 * equal when all three properties match.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventDeliveryAddressPhotoClickedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val deliveryAddressPhotoSource: PropDeliveryAddressPhotoSource,
) : BaseEvent() {
  public override val eventId: String
    get() = "fulfillment.delivery_address_photo.clicked.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventDeliveryAddressPhotoClickedV1(
      batchId,
      orderDeliveryId,
      deliveryAddressPhotoSource.toProtoEnum(),
  )

  public override fun toString(): String =
      """EventDeliveryAddressPhotoClickedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, deliveryAddressPhotoSource=$deliveryAddressPhotoSource)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventDeliveryAddressPhotoClickedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    if (orderDeliveryId != other.orderDeliveryId) {
      return false
    }
    if (deliveryAddressPhotoSource != other.deliveryAddressPhotoSource) {
      return false
    }
    return true
  }

  /**
   * Example with batchId 1 and orderDeliveryId 2: the Long hash codes are 1 and 2, giving 31 * 1 +
   * 2 = 33. The source term is then folded in as 33 * 31 + its hash.
   */
  public override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + deliveryAddressPhotoSource.hashCode()
    return result
  }
}
