/*
 * Describes the toast shown after a batch decline, pairing the batch ID with the toast type.
 * equals and hashCode read the same two fields, so equal events hash alike in sets and maps.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchAcceptanceDeclinedToastV1(
    public val batchId: Long,
    public val batchDeclinedToastType: PropBatchDeclinedToastType,
) : BaseEvent() {
  /**
   * The ID is the same for every instance and takes no part in equals or hashCode.
   */
  override val eventId: String = "fulfillment.batch_acceptance_declined.toast.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchAcceptanceDeclinedToastV1) return false
    if (batchId != other.batchId) return false
    if (batchDeclinedToastType != other.batchDeclinedToastType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + batchDeclinedToastType.hashCode()
    return result
  }

  override fun toString(): String =
      "EventBatchAcceptanceDeclinedToastV1(batchId=$batchId, batchDeclinedToastType=$batchDeclinedToastType)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchAcceptanceDeclinedToastV1(batchId,
          batchDeclinedToastType.toProtoEnum()
      )
}
