/*
 * Logs a tap on the context menu of the same screen as the back tap event, with identical batch
 * and order delivery fields and identical equals, hashCode and proto mapping. Only the class and
 * the eventId string set the two apart.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * The user tapped on the context menu
 */
public class EventBatchDeliveringMiaToUnattededScreenMenuTappedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
) : BaseEvent() {
  override val eventId: String =
      "fulfillment.batch_delivering_mia_to_unatteded_screen_menu.tapped.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchDeliveringMiaToUnattededScreenMenuTappedV1) return false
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
      "EventBatchDeliveringMiaToUnattededScreenMenuTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId)"

  /**
   * The arguments go to the proto constructor by position, and both are Long. A swap would still
   * compile, so their order must match the constructor's field order.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchDeliveringMiaToUnattededScreenMenuTappedV1(batchId,
          orderDeliveryId
      )
}
