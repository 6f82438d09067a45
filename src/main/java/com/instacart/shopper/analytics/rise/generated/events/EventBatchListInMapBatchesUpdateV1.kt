/*
 * Reports an update of the batches listed in the map, as two lists of string identifiers. Unlike
 * the other events here it holds no batchId. Equality follows the List contract, so both lists
 * must have the same elements in the same order.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchListInMapBatchesUpdateV1(
    public val virtualBatchUuids: List<String>,
    public val plannedBatchIds: List<String>,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_list_in_map.batches_update.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchListInMapBatchesUpdateV1) return false
    if (virtualBatchUuids != other.virtualBatchUuids) return false
    if (plannedBatchIds != other.plannedBatchIds) return false
    return true
  }

  /**
   * By the List contract an empty list hashes to 1, so two empty lists give 31 * 1 + 1 = 32.
   */
  override fun hashCode(): Int {
    var result = virtualBatchUuids.hashCode()
    result = 31 * result + plannedBatchIds.hashCode()
    return result
  }

  override fun toString(): String =
      "EventBatchListInMapBatchesUpdateV1(virtualBatchUuids=$virtualBatchUuids, plannedBatchIds=$plannedBatchIds)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchListInMapBatchesUpdateV1(virtualBatchUuids,
          plannedBatchIds
      )
}
