/*
 * Declares the order item repository contract. Reads are exposed as Maybe, Single or Observable
 * streams. Item changes are exposed as Completables that update local records, enqueue remote
 * create or update requests, or report to analytics. A top-level helper at the end turns an item
 * lookup into its id, with a zero fallback.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.UpdateItemRequest

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.OrderItemDbo
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ISOrderItemsRepoApi {

    fun orderItemMaybe(orderItemId: Long): Maybe<ISOrderItem>

    /**
     * The order item together with its replacements payload; empty when the repo has no such item.
     */
    fun orderItemWithReplacementMaybe(parentOrderItemId: Long): Maybe<OrderItemWithReplacements>

    fun deferItem(deliveryId: Long, localOrderItemId: ISOrderItem): Completable

    fun refundItem(deliveryId: Long, localOrderItemId: ISOrderItem, reason: String?): Completable

    /**
     * JvmSuppressWildcards keeps List parameters invariant in JVM signatures, so Java
     * implementations see List<ISOrderItemScan> rather than a wildcard.
     */
    fun markAddPartialReplacement(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        replacementItem: ISItem?,
        updateVia: ISOrderItem.OrderItemSetVia,
        deliveredQuantity: Double,
        deliveredWeight: Double,
        scans: List<@JvmSuppressWildcards ISOrderItemScan>?
    ): Completable

    fun markUpdatePartialReplacement(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        replacementItem: ISItem?,
        updateVia: ISOrderItem.OrderItemSetVia,
        deliveredQuantity: Double,
        deliveredWeight: Double,
        scans: List<@JvmSuppressWildcards ISOrderItemScan>?
    ): Completable

    /**
     * Quantity and weight are nullable here, unlike the partial replacement methods, which require
     * both.
     */
    fun markFoundOrReplace(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        updateVia: ISOrderItem.OrderItemSetVia,
        deliveredQuantity: Double?,
        deliveredWeight: Double?,
        scans: List<@JvmSuppressWildcards ISOrderItemScan>?
    ): Completable

    /**
     * Keyed by batch rather than delivery, and the scans list is required rather than nullable.
     */
    fun markFoundQuantified(
        batchId: Long,
        localOrderItem: ISOrderItem,
        foundPickedItem: ISItem?,
        setVia: ISOrderItem.OrderItemSetVia,
        pickedQuantity: Double,
        pickedWeight: Double,
        scans: List<@JvmSuppressWildcards ISOrderItemScan>
    ): Completable

    fun selectPartialReplacementByParentOrderItemId(parentOrderItemId: Long, deliveryId: Long): Maybe<OrderItemDbo>

    /**
     * Callers may omit orderIds, which defaults to an empty list, and demoOrderIds, which defaults
     * to null.
     */
    @Deprecated("")
    fun getShopperOrderItemsSavingLocally(
        deliveryId: Long,
        orderIds: List<Long> = listOf(),
        demoOrderIds: String? = null
    ): Single<List<ISOrderItem>>

    fun getDeliveryAugmentedWithShopperOrderItemsSavingLocally(
        deliveryId: Long,
        orderId: Long
    ): Single<ISOrderDelivery>

    /**
     * The optional may hold a null item here, while orderItemOnce declares a non-null one.
     */
    fun orderItemByOrderItemId(orderItemId: Long): Single<ISOptional<ISOrderItem?>>

    fun orderItemOnce(orderItemId: Long): Single<ISOptional<ISOrderItem>>

    /**
     * The scanned barcodes and the webhook flag may be null; the last list holds the picked
     * preference values.
     */
    fun updateLocally(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        updateTo: ISOrderItem.OrderItemStatus?,
        foundPickedItem: ISItem?,
        updateVia: ISOrderItem.OrderItemSetVia?,
        pickedQuantity: Double?,
        pickedWeight: Double?,
        scannedBarcodes: List<@JvmSuppressWildcards ISOrderItemScan>?,
        notifyWebhook: Boolean?,
        pickedBarcodes: List<@JvmSuppressWildcards ItemAttributePreferenceValue>,
    ): Single<ISOrderItem>

    /**
     * Receives both the raw requestParams map and a nullable typed UpdateItemRequest, together
     * with the rules flag.
     */
    fun enqueueOrderItemUpdate(
        deliveryId: Long,
        orderItemId: Long,
        localOrderItem: ISOrderItem,
        updateTo: ISOrderItem.OrderItemStatus?,
        requestParams: Map<String, Any>,
        updateItemRequest: UpdateItemRequest?,
        areRulesSatisfied: Boolean
    ): Completable

    /**
     * updateVia is a Long here, not the OrderItemSetVia enum that the mark methods take.
     */
    fun sendOrderItemUpdateToAnalytics(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        updateTo: ISOrderItem.OrderItemStatus?,
        updateVia: Long
    ): Completable

    fun updateShopperAddedItem(deliveryId: Long, orderItemId: Long, txCount: Long): Completable

    fun orderItemsStream(orderItemIds: List<Long>, areRulesSatisfied: Boolean): Observable<List<ISOrderItem>>

    fun removeShopperAddedItem(orderItemId: Long): Completable

    /**
     * This overload enqueues a create from a prepared params map and an optional AddItemRequest.
     * The overload below takes the item, via, quantity, weight and scans directly instead.
     */
    fun trifleEnqueueOrderItemCreate(
        deliveryId: Long,
        orderId: Long,
        params: HashMap<String, Any>?,
        areRulesSatisfied: Boolean,
        addItemRequest: AddItemRequest?,
        isQuantified: Boolean,
    ): Completable

    fun trifleEnqueueOrderItemCreate(
        batchId: Long,
        deliveryId: Long,
        item: ISItem,
        via: ISOrderItem.OrderItemSetVia,
        quantity: Double?,
        weight: Double?,
        scans: List<@JvmSuppressWildcards ISOrderItemScan>,
        replacementDeclined: Boolean,
    ): Completable
}

/**
 * Emits the stored item's orderItemId, or 0 when orderItemMaybe completes empty. For example,
 * looking up an id the repo lacks yields 0 rather than an empty result. Errors from the lookup
 * pass through unchanged.
 */
internal fun orderItemIdSingle(orderItemId: Long, orderItemsRepo: ISOrderItemsRepoApi): Single<Long> =
    orderItemsRepo.orderItemMaybe(orderItemId)
        .map { it.orderItemId }
        .defaultIfEmpty(0L)
