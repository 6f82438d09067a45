/*
 * Logs a back tap on the screen named in eventId, carrying only the batch and order delivery IDs.
 * Both Long fields drive equals, hashCode and toString. toProtobuf passes them unchanged, in
 * declaration order, to the Wire message.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * The user tapped the back action.
 */
public class EventBatchDeliveringMiaToUnattededScreenBackTappedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
) : BaseEvent() {
  override val eventId: String =
      "fulfillment.batch_delivering_mia_to_unatteded_screen_back.tapped.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchDeliveringMiaToUnattededScreenBackTappedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    return true
  }

  /**
   * Negative IDs fold as Long.hashCode does. For example, batchId -1 hashes to 0, so the result is
   * just the hash of orderDeliveryId.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    return result
  }

  override fun toString(): String =
      "EventBatchDeliveringMiaToUnattededScreenBackTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchDeliveringMiaToUnattededScreenBackTappedV1(batchId,
          orderDeliveryId
      )
}
