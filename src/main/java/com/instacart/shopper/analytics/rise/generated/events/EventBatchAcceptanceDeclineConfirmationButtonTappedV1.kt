/*
 * Records a tap on a batch decline confirmation control, carrying the batch ID and the chosen
 * confirmation action. Equality, hashing and the text form all cover both fields, so two events
 * match only when both agree. toProtobuf maps the action through toProtoEnum before it builds the
 * Wire message.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchAcceptanceDeclineConfirmationButtonTappedV1(
    public val batchId: Long,
    public val batchDeclineConfirmationAction: PropBatchDeclineConfirmationAction,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_acceptance_decline_confirmation.button_tapped.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchAcceptanceDeclineConfirmationButtonTappedV1) return false
    if (batchId != other.batchId) return false
    if (batchDeclineConfirmationAction != other.batchDeclineConfirmationAction) return false
    return true
  }

  /**
   * Example: batchId 5 gives 5 from Long.hashCode, and the result is then 31 * 5 = 155 plus the
   * action's hash.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + batchDeclineConfirmationAction.hashCode()
    return result
  }

  override fun toString(): String =
      "EventBatchAcceptanceDeclineConfirmationButtonTappedV1(batchId=$batchId, batchDeclineConfirmationAction=$batchDeclineConfirmationAction)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchAcceptanceDeclineConfirmationButtonTappedV1(batchId,
          batchDeclineConfirmationAction.toProtoEnum()
      )
}
