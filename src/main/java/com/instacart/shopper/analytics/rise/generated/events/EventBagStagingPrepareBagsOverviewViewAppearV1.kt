/*
 * Analytics event with one batch ID and a list of order delivery IDs, sent as the same-named Wire
 * protobuf message and compared by value.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrepareBagsOverviewViewAppearV1(
  public val batchId: Long,
  public val orderDeliveryIds: List<Long>,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_prepare_bags_overview.view_appear.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrepareBagsOverviewViewAppearV1(
    batchId,
    orderDeliveryIds)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingPrepareBagsOverviewViewAppearV1) return false
    if (batchId != other.batchId) return false
    // List equality is element by element in order, so [1, 2] and [2, 1] are unequal, and two
    // empty lists are equal.
    if (orderDeliveryIds != other.orderDeliveryIds) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    // An empty list hashes to 1, so batchId=5 with no deliveries gives 31*5+1=156.
    result = 31 * result + orderDeliveryIds.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingPrepareBagsOverviewViewAppearV1(batchId=$batchId, orderDeliveryIds=$orderDeliveryIds)"
}
