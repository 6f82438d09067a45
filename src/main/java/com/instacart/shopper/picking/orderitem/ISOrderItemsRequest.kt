package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Observable

/**
 * The order deliveries whose shopper order items are fetched, and the demo order ids sent in the
 * demo header (none sends an empty header).
 */
internal data class ISOrderItemsRequest(
    val orderDeliveryIds: List<Long>,
    val orderIds: String?,
)

/**
 * Fetches the shopper order items of the request's deliveries for the batch, with the related
 * records embedded as ShopperOrderItemsFetch asks for them. A 202 becomes a retry.
 */
internal fun ISOrderItemsEndpoint.orderItems(batchId: Long, request: ISOrderItemsRequest): Observable<ISResultData<*>> {
    val params = mutableMapOf<String, Any>()
    params["batch_id"] = batchId
    params["embed"] = "item,substitute,replacement_choice,order_item_changes,last_picked,unit_configurations"
    return getShopperOrderItems(params, request.orderIds.orEmpty(), request.orderDeliveryIds)
        .map(FetchShopperOrderItemsLegacy)
        .toObservable()
}

/** The order items a fetch result holds; a result without data holds none. */
@Suppress("UNCHECKED_CAST")
internal val ISResultData<*>.orderItemList: List<ISOrderItem>
    get() = (data as List<ISOrderItem>?).orEmpty()

/**
 * With [markParents] set, an item that another item of the list names as its parent is marked as
 * the parent of a partial replacement; otherwise the list is returned as it is.
 */
internal fun List<ISOrderItem>.hasReplacementsMap(markParents: Boolean): List<ISOrderItem> {
    if (!markParents) return this
    val parentIds = mapNotNullTo(HashSet()) { item -> item.parentOrderItemId?.takeIf { it != item.orderItemId } }
    return map { if (it.orderItemId in parentIds && !it.isParentOfPartialReplacement) it.copy(isParentOfPartialReplacement = true) else it }
}

/**
 * The change params of this item with the replacement's catalog id added as "substitute_id", the
 * key the update request reads for a catalog replacement.
 */
@Suppress("UNCHECKED_CAST")
internal fun ISOrderItem.params(
    changeCode: Map<String, Any>,
    replacement: Pair<ISOrderItem.OrderItemStatus, com.instacart.shopper.data.orderitem.ISItem>,
): Map<String, Any> {
    val params = HashMap(changeCode)
    val orderItemParams = HashMap((params["shopper_order_item"] as? Map<String, Any>).orEmpty())
    orderItemParams["substitute_id"] = replacement.second.id
    params["shopper_order_item"] = orderItemParams
    return params
}
