/*
 * Describes the event for the take-photo view appearing, with batch, order delivery and warehouse
 * location ids and optional shopper order item and item ids. The constructor declares
 * warehouseLocationId before shopperOrderItemId. equals, hashCode, toString and toProtobuf all
 * handle shopperOrderItemId first. Callers using positional arguments must follow the
 * constructor's order, not the proto's.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventBatchPickingVerifyProductTakePhotoViewAppearV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val warehouseLocationId: Long,
  public val shopperOrderItemId: Long?,
  public val itemId: Long?,
) : BaseEvent() {
  override val eventId: String
    get() = "fulfillment.batch_picking_verify_product_take_photo.view_appear.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchPickingVerifyProductTakePhotoViewAppearV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperOrderItemId != other.shopperOrderItemId) return false
    if (warehouseLocationId != other.warehouseLocationId) return false
    if (itemId != other.itemId) return false

    return true
  }

  /**
   * Folds the ids in the proto's order rather than the constructor's, with null ids counting as 0.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
    result = 31 * result + warehouseLocationId.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "EventBatchPickingVerifyProductTakePhotoViewAppearV1(" +
    "batchId=$batchId, " +
    "orderDeliveryId=$orderDeliveryId, " +
    "shopperOrderItemId=$shopperOrderItemId, " +
    "warehouseLocationId=$warehouseLocationId, " +
    "itemId=$itemId)"

  /**
   * shopperOrderItemId goes before warehouseLocationId here, the reverse of the constructor
   * parameters.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingVerifyProductTakePhotoViewAppearV1(
    batchId,
    orderDeliveryId,
    shopperOrderItemId,
    warehouseLocationId,
    itemId
  )
}
