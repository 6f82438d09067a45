/*
 * Turns one row's worth of loosely typed values into an OrderItemDbo in two steps. The vararg
 * invoke checks that exactly 60 values arrived, casts each position to the type its slot expects,
 * and passes them to the typed invoke, which builds the OrderItemDbo. Callers that see only a
 * FunctionN, such as a cursor reader, go through the vararg entry point. The typed overload can
 * also be called on its own when the values are already typed. Failures surface as exceptions from
 * the size check, from the casts, or from the non-null assertions in the typed step.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.OrderItemDbo
import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.orderitem.BinAssignmentFlow
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISBalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ISRecentlyFoundItemInfo
import com.instacart.shopper.data.orderitem.MultiScanFlow
import com.instacart.shopper.data.orderitem.OrderAhead
import com.instacart.shopper.data.orderitem.OrderItemChangeFlow
import com.instacart.shopper.data.orderitem.PartialReplacementFlow
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.PreferencePickerFlow
import com.instacart.shopper.data.orderitem.ShelfVisualization
import com.instacart.shopper.data.orderitem.StockLevel
import com.instacart.shopper.data.orderitem.StoreViewFeatures
import com.instacart.shopper.data.orderitem.UnfoundFlow
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import java.util.Date
import kotlin.jvm.functions.FunctionN

/** Builds an [OrderItemDbo] from the 60 column values of one query row. */
private object SelectPartialReplacementArgsMapper : FunctionN<Any> {
  /**
   * Matches the size check in the vararg invoke, so a caller that sizes its argument list by arity
   * passes that check.
   */
  override val arity: Int
    get() = 60

  /**
   * Entry point used through the FunctionN interface. Id and quantity slots are cast to Number and
   * then converted, so any boxed numeric type is accepted: an Int 7 at position 0 becomes 7L, and
   * a Float 1.5 at position 5 becomes 1.5. Slots cast to a nullable type accept null, while slots
   * cast to plain Boolean throw when given null. List casts check only that the value is a List,
   * not its element type, so a wrong element type shows up later, when an element is read.
   */
  override fun invoke(vararg args0: Any?): Any {
    // Guards the indexed reads below. With fewer than 60 values, args0[59] would throw an index
    // error; with more, the extra values would be dropped silently. This check turns both cases
    // into one clear exception before any cast runs.
    if (args0.size != 60) {
      throw IllegalArgumentException("Expected 60 arguments")
    }
    // Positions are read in fixed order from 0 to 59, so the caller must supply values in exactly
    // this order. Swapping two slots of the same type, such as two adjacent Boolean flags, would
    // raise no error and would store the wrong flag.
    return invoke(
    (args0[0] as Number).toLong(),
    (args0[1] as Number).toLong(),
    (args0[2] as Number).toLong(),
    (args0[3] as Number).toLong(),
    args0[4] as ISItem?,
    (args0[5] as Number).toDouble(),
    (args0[6] as Number).toDouble(),
    args0[7] as Double?,
    args0[8] as Double?,
    args0[9] as Date?,
    args0[10] as String?,
    args0[11] as String?,
    args0[12] as String?,
    args0[13] as ISRecentlyFoundItemInfo?,
    args0[14] as ISOrderItem.OrderItemStatus?,
    args0[15] as ISOrderItem.OrderItemSetVia?,
    args0[16] as List<ISOrderItemScan>?,
    args0[17] as List<ISOrderItemChange>?,
    args0[18] as ISItem?,
    (args0[19] as Number).toLong(),
    (args0[20] as Number).toLong(),
    args0[21] as List<ISUnitConfiguration>?,
    args0[22] as Boolean?,
    args0[23] as OrderAhead?,
    args0[24] as Boolean,
    args0[25] as Boolean,
    args0[26] as Boolean,
    args0[27] as Boolean,
    args0[28] as Boolean,
    args0[29] as Boolean,
    args0[30] as Boolean,
    args0[31] as Boolean,
    args0[32] as Boolean,
    args0[33] as Boolean,
    args0[34] as Boolean,
    args0[35] as Double?,
    args0[36] as StockLevel?,
    args0[37] as Boolean?,
    args0[38] as ISBalanceOnHandPrompt?,
    args0[39] as UnfoundFlow?,
    args0[40] as Boolean,
    args0[41] as List<String>?,
    args0[42] as ShelfVisualization?,
    args0[43] as OrderItemChangeFlow?,
    args0[44] as PickingItemRow?,
    args0[45] as PickingItemRow?,
    args0[46] as Boolean,
    args0[47] as Date?,
    args0[48] as Long?,
    args0[49] as Boolean,
    args0[50] as PartialReplacementFlow?,
    args0[51] as Boolean,
    args0[52] as PreferencePickerFlow?,
    args0[53] as Boolean,
    args0[54] as List<HydraValidationRule>?,
    args0[55] as StoreViewFeatures?,
    args0[56] as List<HydraValidationRule>?,
    args0[57] as BinAssignmentFlow?,
    args0[58] as BinAssignment?,
    args0[59] as MultiScanFlow?
    )
  }

  /**
   * Typed step that builds the OrderItemDbo from its arguments. Most nullable values pass straight
   * through, but item, scans, orderItemChanges and nearbyItemImages are asserted non-null with !!.
   * A row missing any of these throws a NullPointerException here instead of producing an order
   * item without an item, scan list, change list or image list. substitute, by contrast, may stay
   * null.
   */
  operator fun invoke(
    id: Long,
    catalogOrderItemId: Long,
    orderDeliveryId: Long,
    addedByDriverId: Long,
    item: ISItem?,
    orderedQuantity: Double,
    orderedWeight: Double,
    deliveredQuantity: Double?,
    deliveredWeight: Double?,
    pickedAt: Date?,
    replacementNotes: String?,
    replacementPolicy: String?,
    specialInstructions: String?,
    recentlyFoundItemInfo: ISRecentlyFoundItemInfo?,
    status: ISOrderItem.OrderItemStatus?,
    pickedVia: ISOrderItem.OrderItemSetVia?,
    scans: List<ISOrderItemScan>?,
    orderItemChanges: List<ISOrderItemChange>?,
    substitute: ISItem?,
    inFlightId: Long,
    createdAt: Long,
    unitConfigurations: List<ISUnitConfiguration>?,
    isRxItem: Boolean?,
    orderAhead: OrderAhead?,
    itemReplacementAllowed: Boolean,
    certifiedDeliveryItem: Boolean,
    isEbtFunded: Boolean,
    addedByCustomerAfterPickingStarted: Boolean,
    skipRefundCustomerReview: Boolean,
    skipReplaceCustomerReview: Boolean,
    hasOosFriction: Boolean,
    needsIdVerification: Boolean,
    shouldPick: Boolean,
    bypassWeightInputEnabled: Boolean,
    isEslFlashAvailable: Boolean,
    scanningAttemptedDuringPicking: Boolean,
    retailerBalanceOnHandQty: Double?,
    retailerStockLevel: StockLevel?,
    isDeferred: Boolean?,
    balanceOnHandPrompt: ISBalanceOnHandPrompt?,
    unfoundFlow: UnfoundFlow?,
    requiresItemImageMatch: Boolean,
    nearbyItemImages: List<String>?,
    shelfVisualization: ShelfVisualization?,
    orderItemChangeFlow: OrderItemChangeFlow?,
    originalItemRow: PickingItemRow?,
    substituteItemRow: PickingItemRow?,
    isCriticalItem: Boolean,
    synchronizedAt: Date?,
    parentOrderItemId: Long?,
    isPartialFound: Boolean,
    partialReplacementFlow: PartialReplacementFlow?,
    requiresSourcedImagery: Boolean,
    preferencePickerFlow: PreferencePickerFlow?,
    isRefundNotAllowed: Boolean,
    validationRules: List<HydraValidationRule>?,
    storeViewFeatures: StoreViewFeatures?,
    substituteValidationRules: List<HydraValidationRule>?,
    binAssignmentFlow: BinAssignmentFlow?,
    binAssignment: BinAssignment?,
    multiScanFlow: MultiScanFlow?
  ): OrderItemDbo = OrderItemDbo(
    id,
    catalogOrderItemId,
    orderDeliveryId,
    addedByDriverId,
    item!!,
    orderedQuantity,
    orderedWeight,
    deliveredQuantity,
    deliveredWeight,
    pickedAt,
    replacementNotes,
    replacementPolicy,
    specialInstructions,
    recentlyFoundItemInfo,
    status,
    pickedVia,
    scans!!,
    orderItemChanges!!,
    substitute,
    inFlightId,
    createdAt,
    unitConfigurations,
    isRxItem,
    orderAhead,
    itemReplacementAllowed,
    certifiedDeliveryItem,
    isEbtFunded,
    addedByCustomerAfterPickingStarted,
    skipRefundCustomerReview,
    skipReplaceCustomerReview,
    hasOosFriction,
    needsIdVerification,
    shouldPick,
    bypassWeightInputEnabled,
    isEslFlashAvailable,
    retailerBalanceOnHandQty,
    retailerStockLevel,
    isDeferred,
    balanceOnHandPrompt,
    unfoundFlow,
    requiresItemImageMatch,
    nearbyItemImages!!,
    shelfVisualization,
    orderItemChangeFlow,
    originalItemRow,
    substituteItemRow,
    isCriticalItem,
    synchronizedAt,
    parentOrderItemId,
    isPartialFound,
    partialReplacementFlow,
    requiresSourcedImagery,
    preferencePickerFlow,
    isRefundNotAllowed,
    validationRules,
    storeViewFeatures,
    substituteValidationRules,
    binAssignmentFlow,
    binAssignment,
    multiScanFlow
  )
}
