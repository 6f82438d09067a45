/*
 * Reports an address photo as flagged, with the reasons as a list of strings plus customer and
 * address ids. It maps one-to-one onto the same-named generated protobuf message, passing the
 * reasons list as is, and compares and hashes by all five properties.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventDeliveryAddressPhotoReportedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val addressPhotoReportReasons: List<String>,
    public val customerId: Long,
    public val addressId: Long,
) : BaseEvent() {
  public override val eventId: String
    get() = "fulfillment.delivery_address_photo.reported.v1"

  /**
   * The arguments are positional. customerId and addressId are both Long, so reordering them here
   * or in the proto would still compile but swap the values.
   */
  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventDeliveryAddressPhotoReportedV1(
      batchId,
      orderDeliveryId,
      addressPhotoReportReasons,
      customerId,
      addressId,
  )

  public override fun toString(): String =
      """EventDeliveryAddressPhotoReportedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, addressPhotoReportReasons=$addressPhotoReportReasons, customerId=$customerId, addressId=$addressId)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventDeliveryAddressPhotoReportedV1) {
      return false
    }
    if (batchId != other.batchId) {
      return false
    }
    if (orderDeliveryId != other.orderDeliveryId) {
      return false
    }
    // List equality goes element by element and is order-sensitive, so the same reasons in another
    // order make two events unequal.
    if (addressPhotoReportReasons != other.addressPhotoReportReasons) {
      return false
    }
    if (customerId != other.customerId) {
      return false
    }
    if (addressId != other.addressId) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + addressPhotoReportReasons.hashCode()
    result = 31 * result + customerId.hashCode()
    result = 31 * result + addressId.hashCode()
    return result
  }
}
