/*
 * Describes a poll-ended analytics event with batch, order delivery and warehouse location ids, a
 * duration, a result string, and optional shopper order item and item ids. equals and hashCode
 * compare every field, with the nullable ids treated as 0 when hashing. toString lists the fields
 * in declaration order. toProtobuf copies the seven values in that same order into the Wire
 * message of the same simple name under the protos package.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchPickingVerifyProductPollEndedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val shopperOrderItemId: Long?,
  public val warehouseLocationId: Long,
  public val duration: Long,
  public val result: String,
  public val itemId: Long?,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.batch_picking_verify_product.poll_ended.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchPickingVerifyProductPollEndedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperOrderItemId != other.shopperOrderItemId) return false
    if (warehouseLocationId != other.warehouseLocationId) return false
    if (duration != other.duration) return false
    if (result != other.result) return false
    if (itemId != other.itemId) return false

    return true
  }

  /**
   * The local variable shares its name with the result property, so the property must be read as
   * this.result below.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
    result = 31 * result + warehouseLocationId.hashCode()
    result = 31 * result + duration.hashCode()
    // Without the this qualifier this line would hash the running local total instead of the
    // result string.
    result = 31 * result + this.result.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "EventBatchPickingVerifyProductPollEndedV1(" +
    "batchId=$batchId, " +
    "orderDeliveryId=$orderDeliveryId, " +
    "shopperOrderItemId=$shopperOrderItemId, " +
    "warehouseLocationId=$warehouseLocationId, " +
    "duration=$duration, " +
    "result=$result, " +
    "itemId=$itemId)"

  /**
   * Positional arguments; shopperOrderItemId and itemId may be null here.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductPollEndedV1(
    batchId,
    orderDeliveryId,
    shopperOrderItemId,
    warehouseLocationId,
    duration,
    result,
    itemId
  )
}
