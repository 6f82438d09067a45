/*
 * Holds the same six fields as the on-batch appear event plus a Double seconds value, under its
 * own fixed event ID. toProtobuf passes all seven positionally, seconds last, into the Wire
 * message of the same simple name, and equals and hashCode go over the same seven fields in the
 * same order.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventOnBatchScreenViewDisappearV1(
  public val screenName: String,
  public val omegaStateScreenName: String,
  public val batchId: Long,
  public val orderDeliveryIds: List<Long>,
  public val warehouseId: Long?,
  public val warehouseLocationId: Long?,
  public val timeSinceViewAppearSeconds: Double,
) : BaseEvent() {
  override val eventId: String = "fulfillment.on_batch_screen.view_disappear.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventOnBatchScreenViewDisappearV1(screenName,
          omegaStateScreenName, batchId, orderDeliveryIds, warehouseId, warehouseLocationId,
          timeSinceViewAppearSeconds)

  override fun toString(): String =
      "EventOnBatchScreenViewDisappearV1(screenName=$screenName, omegaStateScreenName=$omegaStateScreenName, batchId=$batchId, orderDeliveryIds=$orderDeliveryIds, warehouseId=$warehouseId, warehouseLocationId=$warehouseLocationId, timeSinceViewAppearSeconds=$timeSinceViewAppearSeconds)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventOnBatchScreenViewDisappearV1) return false
    if (this.screenName != other.screenName) return false
    if (this.omegaStateScreenName != other.omegaStateScreenName) return false
    if (this.batchId != other.batchId) return false
    if (this.orderDeliveryIds != other.orderDeliveryIds) return false
    if (this.warehouseId != other.warehouseId) return false
    if (this.warehouseLocationId != other.warehouseLocationId) return false
    // compareTo, not !=, so NaN matches NaN and 0.0 differs from -0.0, the same split
    // Double.hashCode makes, which keeps equal events' hashes equal.
    if (this.timeSinceViewAppearSeconds.compareTo(other.timeSinceViewAppearSeconds) != 0) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.screenName.hashCode()
    result = result * 31 + this.omegaStateScreenName.hashCode()
    result = result * 31 + this.batchId.hashCode()
    result = result * 31 + this.orderDeliveryIds.hashCode()
    // A null warehouse ID adds 0, so null and a Long whose hash is 0, such as 0L, mix in the same
    // way here; equals still tells them apart.
    result = result * 31 + (warehouseId?.hashCode() ?: 0)
    result = result * 31 + (warehouseLocationId?.hashCode() ?: 0)
    result = result * 31 + this.timeSinceViewAppearSeconds.hashCode()
    return result
  }
}
