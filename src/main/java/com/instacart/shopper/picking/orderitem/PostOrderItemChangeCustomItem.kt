/*
 * Builds and sends the add request for a shopper order item, from the untyped params map or from a
 * typed AddItemRequest, and two roulette flags choose between them. When either flag is on and a
 * typed request is given, both requests are built and passed to a comparator, with comparison
 * switched by the dry-run flag. The chosen request goes through logAddingItemFlagged, which only
 * logs, and is then sent through the hydra API, whose response is returned.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ItemInfo
import com.instacart.shopper.picking.utils.smartCastDoubleOrNull
import instacart.fulfillment.public_apis.picking.shared.v1.CostUnits
import instacart.fulfillment.public_apis.picking.shared.v1.RequestUnits
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CatalogItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo as ApiItemInfo
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal suspend fun InStorePickingOrderItemRepoImpl.postOrderItemChangeCustomItem(
  workUnitIds: List<Long>,
  batchId: Long,
  deliveryId: Long,
  params: Map<String, Any?>,
  typeSafeRequest: AddItemRequest?
): AddOrUpdateShopperOrderItemResponse {
  val isTypeSafeSOIEnabled = orderItemsRoulette.isTypeSafeSOIEnabled()
  val isDryRunTypeSafeSOIEnabled = orderItemsRoulette.isDryRunTypeSafeSOIEnabled()
  // Only the first work unit id is sent; an empty list gives a null work_unit_id.
  val workUnitId = workUnitIds.firstOrNull()

  // params must hold a shopper_order_item map, because this hard cast throws otherwise; new_item
  // is cast softly and is null when absent or of another type.
  @Suppress("UNCHECKED_CAST")
  val shopperOrderItem = params["shopper_order_item"] as Map<String, Any>
  @Suppress("UNCHECKED_CAST")
  val newItem = shopperOrderItem["new_item"] as? Map<String, Any>
  // A catalog item is only sent when no custom item is given
  val catalogItem = if (newItem == null) {
    // item_id is read as a double and truncated to Long, so 42.0 gives CatalogItem(42); if the
    // cast yields null, no catalog item is sent.
    shopperOrderItem["item_id"].smartCastDoubleOrNull()?.let { CatalogItem(it.toLong()) }
  } else {
    null
  }
  val customItem = newItem?.let { AddUpdateItemRequestBuilder.buildCustomAddItem(it) }
  val request = AddOrUpdateShopperOrderItemRequest(batch_id = batchId,
    order_delivery_id = deliveryId,
    work_unit_id = workUnitId,
    add = AddItem(
      ApiItemInfo(customItem, catalogItem),
      addUpdateItemRequestBuilder.buildPickingSummary(shopperOrderItem)
    )
  )

  // The typed request is built when either flag is on, so in dry-run mode with type-safe off it is
  // built and compared but never sent.
  val typeSafeRequestAPI = if ((isDryRunTypeSafeSOIEnabled || isTypeSafeSOIEnabled) && typeSafeRequest != null) {
    val (typeSafeCustomItem, typeSafeCatalogItem) = when (val item = typeSafeRequest.item) {
      is ItemInfo.ShopperAddedItem -> addUpdateTypeSafeItemRequestBuilder.buildCustomAddItemFromTypeSafe(item) to null
      is ItemInfo.CatalogItem -> null to CatalogItem(item.itemId)
    }
    AddOrUpdateShopperOrderItemRequest(batch_id = batchId,
      order_delivery_id = deliveryId,
      work_unit_id = workUnitId,
      add = AddItem(
        ApiItemInfo(typeSafeCustomItem, typeSafeCatalogItem),
        addUpdateTypeSafeItemRequestBuilder.buildPickingSummaryFromTypeSafe(typeSafeRequest.pickingSummary)
      )
    ).also {
      // isComparisonEnabled gets only the dry-run flag; with just the type-safe flag on, the
      // comparator still receives both requests.
      protoRequestComparator.get().compareProtoRequests(
        mapRequest = request,
        typeSafeRequest = it,
        isComparisonEnabled = isDryRunTypeSafeSOIEnabled,
        requestDescription = "add",
        equalMetricName = "typesafe_soi.proto_comparison.add.match",
        differentMetricName = "typesafe_soi.proto_comparison.add.mismatch",
        nullMetricName = "typesafe_soi.proto_comparison.add.null_proto"
      )
    }
  } else {
    null
  }

  // Use the type-safe request only when the type-safe flow is enabled
  val requestAPI = if (isTypeSafeSOIEnabled && typeSafeRequestAPI != null) {
    typeSafeRequestAPI
  } else {
    request
  }

  logAddingItemFlagged(requestAPI)

  return shoppingListOrderItemsHydraApi.get().AddOrUpdateShopperOrderItem(
      requestAPI
  )
}

/**
 * Logs custom items whose picking summary lacks the delivered quantity or weight their units need.
 */
fun InStorePickingOrderItemRepoImpl.logAddingItemFlagged(
   requestAPI: AddOrUpdateShopperOrderItemRequest
) {
  // Fields are read through safe calls, so a request without add, item or custom_item gives null
  // units and neither check below fires.
  val costUnit = requestAPI.add?.item?.custom_item?.cost_unit
  val requestUnit = requestAPI.add?.item?.custom_item?.request_unit

  val normalUnits = requestAPI.add?.picking_summary?.delivered_quantity
  val looseWeight = requestAPI.add?.picking_summary?.delivered_weight

  val isCostUnitEach = costUnit == CostUnits.COST_UNITS_EACH
  // A null cost unit counts as not each, so a null cost unit with a kg or lb request unit is
  // treated as weighted.
  val isWeightedItem = costUnit != CostUnits.COST_UNITS_EACH &&
      listOf(RequestUnits.REQUEST_UNITS_KG, RequestUnits.REQUEST_UNITS_LB).contains(requestUnit)

  when {
    // A zero quantity counts the same as a missing one; this only logs an error, and the caller
    // sends the request anyway.
    isCostUnitEach && (normalUnits == null || normalUnits == 0L) -> {
      val team = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(IllegalArgumentException("In-store: SOI request - No quantity for normal Item"), "Validation failed: normal item missing delivered quantity", LogValue("request", requestAPI.toString()))
    }
    isWeightedItem && (looseWeight == null || looseWeight == 0.0) -> {
      val team = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(IllegalArgumentException("In-store: SOI request - No weight for loose weight"), "Validation failed: loose weight item missing delivered weight", LogValue("request", requestAPI.toString()))
    }
  }
}
