/*
 * Describes the event for the verify-product view appearing. It carries batch, order delivery and
 * warehouse location ids plus optional shopper order item and item ids. The event id differs from
 * the take-photo variant, but the constructor order is the same, with warehouseLocationId before
 * shopperOrderItemId. Equality, hashing, toString and toProtobuf all use the other order, with
 * shopperOrderItemId before warehouseLocationId.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchPickingVerifyProductViewAppearV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val warehouseLocationId: Long,
  public val shopperOrderItemId: Long?,
  public val itemId: Long?,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.batch_picking_verify_product.view_appear.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchPickingVerifyProductViewAppearV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperOrderItemId != other.shopperOrderItemId) return false
    if (warehouseLocationId != other.warehouseLocationId) return false
    if (itemId != other.itemId) return false

    return true
  }

  /**
   * With ids 1, 2, null shopper item, 4 and null item, the fold gives 1, 33, 1023, 31717, 983227.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
    result = 31 * result + warehouseLocationId.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "EventBatchPickingVerifyProductViewAppearV1(" +
    "batchId=$batchId, " +
    "orderDeliveryId=$orderDeliveryId, " +
    "shopperOrderItemId=$shopperOrderItemId, " +
    "warehouseLocationId=$warehouseLocationId, " +
    "itemId=$itemId)"

  /**
   * The swapped positions of shopperOrderItemId and warehouseLocationId relative to the
   * constructor are deliberate here, and changing them would send each id into the other proto
   * field.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductViewAppearV1(
    batchId,
    orderDeliveryId,
    shopperOrderItemId,
    warehouseLocationId,
    itemId
  )
}
