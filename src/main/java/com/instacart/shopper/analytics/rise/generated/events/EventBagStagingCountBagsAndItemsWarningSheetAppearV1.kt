/*
 * Analytics event carrying a batch ID and an order delivery ID; it exposes a fixed event ID,
 * converts itself to the matching Wire protobuf message, and compares and hashes by field value.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingCountBagsAndItemsWarningSheetAppearV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_count_bags_and_items.warning_sheet_appear.v1"

  /**
   * Fields go in by position, so their order must match the protobuf constructor; both are Long,
   * so a swap would still compile.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingCountBagsAndItemsWarningSheetAppearV1(
    batchId,
    orderDeliveryId)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingCountBagsAndItemsWarningSheetAppearV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingCountBagsAndItemsWarningSheetAppearV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId)"
}
