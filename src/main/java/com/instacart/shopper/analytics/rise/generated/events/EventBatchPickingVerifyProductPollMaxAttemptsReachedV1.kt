/*
 * Describes the event for a poll reaching its maximum attempts, carrying batch, order delivery and
 * warehouse location ids, a duration, and optional shopper order item and item ids. equals checks
 * all six fields one after another. hashCode folds them with the 31 multiplier, treating the
 * nullable ids as 0. toProtobuf passes the values positionally, in declaration order, to the Wire
 * message of the same simple name in the protos package.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchPickingVerifyProductPollMaxAttemptsReachedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val shopperOrderItemId: Long?,
  public val warehouseLocationId: Long,
  public val duration: Long,
  public val itemId: Long?,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.batch_picking_verify_product.poll_max_attempts_reached.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchPickingVerifyProductPollMaxAttemptsReachedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperOrderItemId != other.shopperOrderItemId) return false
    if (warehouseLocationId != other.warehouseLocationId) return false
    if (duration != other.duration) return false
    if (itemId != other.itemId) return false

    return true
  }

  /**
   * For example, ids 1, 2, null, 4, duration 5 and null itemId give 1, 33, 1023, 31717, 983232,
   * 30480192.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
    result = 31 * result + warehouseLocationId.hashCode()
    result = 31 * result + duration.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "EventBatchPickingVerifyProductPollMaxAttemptsReachedV1(" +
    "batchId=$batchId, " +
    "orderDeliveryId=$orderDeliveryId, " +
    "shopperOrderItemId=$shopperOrderItemId, " +
    "warehouseLocationId=$warehouseLocationId, " +
    "duration=$duration, " +
    "itemId=$itemId)"

  /**
   * Keep this argument order aligned with the generated message if fields are added or reordered.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductPollMaxAttemptsReachedV1(
    batchId,
    orderDeliveryId,
    shopperOrderItemId,
    warehouseLocationId,
    duration,
    itemId
  )
}
