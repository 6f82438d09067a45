/*
 * Builds and sends the request that records a partial-quantity replacement, where part of the
 * original shopper order item is replaced by a catalog item. The request also carries how the item
 * was picked and the partial quantity or weight. The shopper picking summary is copied into its
 * proto form, with each scan becoming an OrderItemScan, and the call goes through the repo's
 * lazily resolved shopper order items API. The raw response is returned, and a failed call is not
 * caught here.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.rpc.toHydraBarcodeType
import com.instacart.shopper.data.rpc.toHydraPickedVia
import com.instacart.shopper.data.rpc.toProtoType
import instacart.fulfillment.public_apis.picking.shared.v1.BarcodeType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddPartialQtyReplacement
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CatalogItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemScan
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary as ProtoPickingSummary

internal suspend fun sendPartialQuantityReplacement(
  repo: InStorePickingOrderItemRepoImpl,
  batchId: Long,
  deliveryId: Long,
  workUnitIds: List<Long>,
  originalShopperOrderItemId: Long,
  substituteItemId: Long,
  pickingSummary: PickingSummary,
  partialAmountSummary: PartialAmountSummary,
  requestUuid: String
): AddOrUpdateShopperOrderItemResponse {
  // Only the first work unit id is sent. An empty list sends a null work_unit_id.
  val workUnitId = workUnitIds.firstOrNull()

  val requestToSend = AddOrUpdateShopperOrderItemRequest(
    batch_id = batchId,
    order_delivery_id = deliveryId,
    work_unit_id = workUnitId,
    add_partial_qty_replacement = AddPartialQtyReplacement(
      shopper_order_item_id = originalShopperOrderItemId,
      substitute = ItemInfo(
        catalog_item = CatalogItem(
          item_id = substituteItemId,
        ),
      ),
      picking_summary = pickingSummary.run {
        ProtoPickingSummary(
          delivered_quantity = deliveredQuantity,
          delivered_weight = deliveredWeight,
          picked_at = pickedAt,
          picked_via = pickedVia.toHydraPickedVia(),
          item_scans = scans.map {
            // A scan whose type is null, or whose conversion returns null, is sent as
            // BARCODE_TYPE_UNKNOWN rather than left unset.
            OrderItemScan(
              barcode = it.scannedString,
              barcode_type = it.scannedStringType?.toHydraBarcodeType()
                ?: BarcodeType.BARCODE_TYPE_UNKNOWN
            )
          },
          picked_preferences = pickedPreferences.map { it.toProtoType() },
        )
      },
      request_uuid = requestUuid,
      partial_quantity_summary = AddPartialQtyReplacement.PartialQuantitySummary(
        partial_qty = partialAmountSummary.partialQuantity,
        partial_weight = partialAmountSummary.partialWeight,
      ),
    )
  )

  // Calling get() on the Lazy supplies the API instance when the request is sent.
  val response = repo.shoppingListOrderItemsHydraApi.get().AddOrUpdateShopperOrderItem(requestToSend)

  return response
}
