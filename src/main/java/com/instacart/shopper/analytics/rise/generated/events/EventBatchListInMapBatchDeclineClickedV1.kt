/*
 * Records a decline click from the batch list shown in the map, with the batch ID and the batch's
 * cancellable state. Equality and hashing read both fields, and toProtobuf turns the state into
 * its proto form through toProtoEnum.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchListInMapBatchDeclineClickedV1(
    public val batchId: Long,
    public val batchCancellableState: PropBatchCancellableState,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_list_in_map.batch_decline_clicked.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchListInMapBatchDeclineClickedV1) return false
    if (batchId != other.batchId) return false
    if (batchCancellableState != other.batchCancellableState) return false
    return true
  }

  /**
   * For batchId 7 the hash is 31 * 7 = 217 plus the state's hash.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + batchCancellableState.hashCode()
    return result
  }

  override fun toString(): String =
      "EventBatchListInMapBatchDeclineClickedV1(batchId=$batchId, batchCancellableState=$batchCancellableState)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchListInMapBatchDeclineClickedV1(batchId,
          batchCancellableState.toProtoEnum()
      )
}
