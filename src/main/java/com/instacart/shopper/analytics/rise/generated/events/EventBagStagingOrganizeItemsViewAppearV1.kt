/*
 * Analytics event with a batch ID and an order delivery ID that it copies into the same-named Wire
 * protobuf message, with equality and hashing by those two values.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingOrganizeItemsViewAppearV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_organize_items.view_appear.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingOrganizeItemsViewAppearV1(
    batchId,
    orderDeliveryId)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingOrganizeItemsViewAppearV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    return true
  }

  /**
   * Combines the two hashes with multiplier 31: batchId=1 and orderDeliveryId=2 give 31*1+2=33,
   * since Long.hashCode of a small non-negative value is the value itself.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingOrganizeItemsViewAppearV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId)"
}
