package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.omega.state.meta.picking.ScanType

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn

/**
 * Return types are concrete RxJava operator classes, not Single or Completable, so implementations
 * must end in exactly those operators.
 */
interface ISOrderItemsRepoApi {

    fun orderItemMaybe(orderItemId: Long): SingleFlatMapMaybe<*, *>

    fun orderItemWithReplacementMaybe(parentOrderItemId: Long): MaybeFlatten<*, *>

    fun deferItem(deliveryId: Long, localOrderItemId: ISOrderItem): SingleFlatMapCompletable<*>

    fun refundItem(deliveryId: Long, localOrderItemId: ISOrderItem, reason: String): CompletableAndThenCompletable

    /**
     * JvmSuppressWildcards keeps List parameters invariant in JVM signatures, so Java
     * implementations see List<ItemAttributePreference> rather than a wildcard.
     */
    fun markAddPartialReplacement(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        replacementItem: ISItem,
        updateVia: ISOrderItem.OrderItemSetVia,
        deliveredQuantity: Double,
        deliveredWeight: Double,
        pickedPreferences: List<@JvmSuppressWildcards ItemAttributePreference>
    ): CompletableAndThenCompletable

    fun markUpdatePartialReplacement(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        replacementItem: ISItem,
        updateVia: ISOrderItem.OrderItemSetVia,
        deliveredQuantity: Double,
        deliveredWeight: Double,
        pickedPreferences: List<@JvmSuppressWildcards ItemAttributePreference>
    ): CompletableAndThenCompletable

    /**
     * Unlike the partial replacement calls, quantity and weight may be null here.
     */
    fun markFoundOrReplace(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        updateVia: ISOrderItem.OrderItemSetVia,
        deliveredQuantity: Double?,
        deliveredWeight: Double?,
        pickedPreferences: List<@JvmSuppressWildcards ItemAttributePreference>
    ): CompletableAndThenCompletable

    fun markFoundQuantified(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        foundPickedItem: ISItem,
        updateVia: ISOrderItem.OrderItemSetVia,
        pickedQuantity: Double,
        pickedWeight: Double,
        preferences: List<@JvmSuppressWildcards ItemAttributePreference>
    ): CompletableAndThenCompletable

    fun selectPartialReplacementByParentOrderItemId(parentOrderItemId: Long, deliveryId: Long): SingleFlatMapMaybe<*, *>

    /**
     * The defaults, an empty order id list and no demo ids, apply only to Kotlin callers, since
     * there is no JvmOverloads.
     */
    @Deprecated("")
    fun getShopperOrderItemsSavingLocally(
        deliveryId: Long,
        orderIds: List<Long> = listOf(),
        demoOrderIds: String? = null
    ): SingleSubscribeOn<*>

    fun getDeliveryAugmentedWithShopperOrderItemsSavingLocally(
        deliveryId: Long,
        orderId: Long
    ): ObservableElementAtSingle<*>

    fun orderItemByOrderItemId(orderItemId: Long): SingleOnErrorReturn<*>

    fun orderItemOnce(orderItemId: Long): ObservableElementAtSingle<*>

    /**
     * scannedData pairs each scanned string with its ScanType, and isShopperAdded may be null.
     */
    fun updateLocally(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        updateTo: ISOrderItem.OrderItemStatus,
        foundPickedItem: ISItem?,
        updateVia: ISOrderItem.OrderItemSetVia,
        pickedQuantity: Double?,
        pickedWeight: Double?,
        preferences: List<@JvmSuppressWildcards ItemAttributePreference>,
        isShopperAdded: Boolean?,
        scannedData: List<@JvmSuppressWildcards Pair<String, ScanType>>,
    ): SingleFlatMap<*, *>

    /**
     * Callers pass the untyped request map and the typed UpdateItemRequest side by side.
     */
    fun enqueueOrderItemUpdate(
        deliveryId: Long,
        orderItemId: Long,
        localOrderItem: ISOrderItem,
        updateTo: ISOrderItem.OrderItemStatus,
        requestParams: Map<String, Any>,
        updateItemRequest: UpdateItemRequest,
        areRulesSatisfied: Boolean
    ): Completable

    /**
     * updateVia is a Long here, while the other methods take an OrderItemSetVia.
     */
    fun sendOrderItemUpdateToAnalytics(
        deliveryId: Long,
        localOrderItem: ISOrderItem,
        updateTo: ISOrderItem.OrderItemStatus,
        updateVia: Long
    ): SingleFlatMapCompletable<*>

    fun updateShopperAddedItem(deliveryId: Long, orderItemId: Long, txCount: Long): CompletableAndThenCompletable

    fun orderItemsStream(orderItemIds: List<Long>, areRulesSatisfied: Boolean): ObservableDistinctUntilChanged<*, *>

    fun removeShopperAddedItem(orderItemId: Long): CompletableSubscribeOn

    /**
     * This overload takes parameters already built, both as a map and as a typed AddItemRequest.
     */
    fun trifleEnqueueOrderItemCreate(
        deliveryId: Long,
        orderId: Long,
        params: HashMap<String, Any>,
        areRulesSatisfied: Boolean,
        addItemRequest: AddItemRequest,
        isQuantified: Boolean,
    ): Completable

    /**
     * This overload builds the create request from a local item and picked values.
     */
    fun trifleEnqueueOrderItemCreate(
        deliveryId: Long,
        orderId: Long,
        localItem: ISItem,
        updateVia: ISOrderItem.OrderItemSetVia,
        orderedQuantity: Double?,
        orderedWeight: Double?,
        pickedPreferences: List<@JvmSuppressWildcards ItemAttributePreference>,
        isQuantified: Boolean,
    ): SingleFlatMapCompletable<*>
}
