/*
 * Describes one analytics event, named by a fixed event id, with its batch, order delivery,
 * shopper order item, warehouse location and optional item ids. Equality and hashing cover all
 * five fields, so two instances with equal ids are interchangeable as map keys or set members.
 * toProtobuf hands the same values to the Wire-generated message of the same simple name in the
 * protos package.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchPickingVerifyProductInvalidCtaTappedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val shopperOrderItemId: Long,
  public val warehouseLocationId: Long,
  public val itemId: Long?,
) : BaseEvent() {
  /**
   * Each call returns the same literal, so every instance of this class reports one id.
   */
  override val eventId: String
    get() = "fulfillment.batch_picking_verify_product.invalid_cta_tapped.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchPickingVerifyProductInvalidCtaTappedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperOrderItemId != other.shopperOrderItemId) return false
    if (warehouseLocationId != other.warehouseLocationId) return false
    if (itemId != other.itemId) return false

    return true
  }

  /**
   * Standard 31-multiplier fold in declaration order; a null itemId adds 0, e.g. ids 1, 2, 3, 4
   * and null give 1, 33, 1026, 31810, 986110.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + shopperOrderItemId.hashCode()
    result = 31 * result + warehouseLocationId.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "EventBatchPickingVerifyProductInvalidCtaTappedV1(" +
    "batchId=$batchId, " +
    "orderDeliveryId=$orderDeliveryId, " +
    "shopperOrderItemId=$shopperOrderItemId, " +
    "warehouseLocationId=$warehouseLocationId, " +
    "itemId=$itemId)"

  /**
   * Arguments are positional, so their order must match the generated message's constructor
   * parameters.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductInvalidCtaTappedV1(
    batchId,
    orderDeliveryId,
    shopperOrderItemId,
    warehouseLocationId,
    itemId,
)
}
