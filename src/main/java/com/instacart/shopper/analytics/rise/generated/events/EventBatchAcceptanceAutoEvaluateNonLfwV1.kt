/*
 * Represents one analytics event keyed by a single batch ID. Equality and hashing both rest on
 * batchId alone, and toProtobuf hands that ID to the Wire message class of the same simple name.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchAcceptanceAutoEvaluateNonLfwV1(
    public val batchId: Long,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_acceptance.auto_evaluate_non_lfw.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchAcceptanceAutoEvaluateNonLfwV1) return false
    return batchId == other.batchId
  }

  override fun hashCode(): Int = batchId.hashCode()

  override fun toString(): String = "EventBatchAcceptanceAutoEvaluateNonLfwV1(batchId=$batchId)"

  /**
   * The proto class shares this simple name, so it has to be written fully qualified here.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchAcceptanceAutoEvaluateNonLfwV1(batchId
      )
}
