/*
 * Describes the event for a poll starting, carrying batch, order delivery and warehouse location
 * ids, a start Instant, and optional shopper order item and item ids. equals and hashCode cover
 * all six fields, with startTime compared through Instant's own equality and hash. toProtobuf
 * passes the values in declaration order to the Wire message of the same simple name in the protos
 * package. It rebuilds the start time from its seconds and nanoseconds instead of passing the
 * stored Instant through.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message
import java.time.Instant

public class EventBatchPickingVerifyProductPollStartedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val shopperOrderItemId: Long?,
  public val warehouseLocationId: Long,
  public val startTime: Instant,
  public val itemId: Long?,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.batch_picking_verify_product.poll_started.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchPickingVerifyProductPollStartedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperOrderItemId != other.shopperOrderItemId) return false
    if (warehouseLocationId != other.warehouseLocationId) return false
    // Two Instants are equal only when both their epoch seconds and their nanosecond parts match.
    if (startTime != other.startTime) return false
    if (itemId != other.itemId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
    result = 31 * result + warehouseLocationId.hashCode()
    result = 31 * result + startTime.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "EventBatchPickingVerifyProductPollStartedV1(" +
    "batchId=$batchId, " +
    "orderDeliveryId=$orderDeliveryId, " +
    "shopperOrderItemId=$shopperOrderItemId, " +
    "warehouseLocationId=$warehouseLocationId, " +
    "startTime=$startTime, " +
    "itemId=$itemId)"

  /**
   * Rebuilding from epochSecond plus nano keeps full nanosecond precision, so the copy equals
   * startTime.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductPollStartedV1(
    batchId,
    orderDeliveryId,
    shopperOrderItemId,
    warehouseLocationId,
    // Copy of the start time as the proto timestamp instant
    Instant.ofEpochSecond(startTime.epochSecond, startTime.nano.toLong()),
    itemId
  )
}
