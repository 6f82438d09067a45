/*
 * Analytics event with a batch ID, an order delivery ID and a bag-preparation flag; it builds the
 * same-named Wire protobuf message from them and compares and hashes by all three.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val bagPreparationCompleted: Boolean,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.bag_staging_prepare_bags_overview.delivery_card_tapped.v1"

  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1(
    batchId,
    orderDeliveryId,
    bagPreparationCompleted)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    // The flag takes part in equality, so the same delivery logged once completed and once not
    // gives two unequal events.
    if (bagPreparationCompleted != other.bagPreparationCompleted) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    // Boolean hashes are 1231 for true and 1237 for false: with IDs 1 and 2 and true, 31*33+1231
    // gives 2254.
    result = 31 * result + bagPreparationCompleted.hashCode()
    return result
  }

  override fun toString(): String =
    "EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, bagPreparationCompleted=$bagPreparationCompleted)"
}
