/*
 * Carries two screen names, a batch ID, an ordered list of order delivery IDs and two optional
 * warehouse IDs under a fixed event ID. toProtobuf copies them positionally into the Wire message
 * of the same simple name, and equals and hashCode cover all six fields, so two events with
 * matching values compare and hash alike.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventOnBatchScreenViewAppearV1(
  public val screenName: String,
  public val omegaStateScreenName: String,
  public val batchId: Long,
  public val orderDeliveryIds: List<Long>,
  public val warehouseId: Long?,
  public val warehouseLocationId: Long?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.on_batch_screen.view_appear.v1"

  /**
   * Passed positionally in constructor order; warehouseId and warehouseLocationId share a type, so
   * swapping them would still compile.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventOnBatchScreenViewAppearV1(screenName,
          omegaStateScreenName, batchId, orderDeliveryIds, warehouseId, warehouseLocationId)

  override fun toString(): String =
      "EventOnBatchScreenViewAppearV1(screenName=$screenName, omegaStateScreenName=$omegaStateScreenName, batchId=$batchId, orderDeliveryIds=$orderDeliveryIds, warehouseId=$warehouseId, warehouseLocationId=$warehouseLocationId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventOnBatchScreenViewAppearV1) return false
    if (this.screenName != other.screenName) return false
    if (this.omegaStateScreenName != other.omegaStateScreenName) return false
    if (this.batchId != other.batchId) return false
    // List equality is element by element and order-sensitive, so [1, 2] and [2, 1] make different
    // events.
    if (this.orderDeliveryIds != other.orderDeliveryIds) return false
    if (this.warehouseId != other.warehouseId) return false
    if (this.warehouseLocationId != other.warehouseLocationId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.screenName.hashCode()
    result = result * 31 + this.omegaStateScreenName.hashCode()
    result = result * 31 + this.batchId.hashCode()
    result = result * 31 + this.orderDeliveryIds.hashCode()
    result = result * 31 + (warehouseId?.hashCode() ?: 0)
    result = result * 31 + (warehouseLocationId?.hashCode() ?: 0)
    return result
  }
}
