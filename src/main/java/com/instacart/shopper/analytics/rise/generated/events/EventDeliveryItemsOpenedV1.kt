/*
 * Records the opening of a delivery's items along with a list of item tags. Both values go
 * straight into the same-named generated protobuf message under a fixed event id.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventDeliveryItemsOpenedV1(
    public val orderDeliveryId: Long,
    public val itemTags: List<String>,
) : BaseEvent() {
  public override val eventId: String
    get() = "fulfillment.delivery_items.opened.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventDeliveryItemsOpenedV1(
      orderDeliveryId,
      itemTags,
  )

  public override fun toString(): String =
      """EventDeliveryItemsOpenedV1(orderDeliveryId=$orderDeliveryId, itemTags=$itemTags)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventDeliveryItemsOpenedV1) {
      return false
    }
    if (orderDeliveryId != other.orderDeliveryId) {
      return false
    }
    if (itemTags != other.itemTags) {
      return false
    }
    return true
  }

  /**
   * For orderDeliveryId 5 and no tags: 5.hashCode() is 5 and an empty list hashes to 1, so the
   * result is 31 * 5 + 1 = 156.
   */
  public override fun hashCode(): Int {
    var result = orderDeliveryId.hashCode()
    result = 31 * result + itemTags.hashCode()
    return result
  }
}
