package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.UpdateItemRequest

import io.reactivex.rxjava3.core.Single

interface InStorePickingOrderItemRepo {
    /**
     * Get all the order items for a shopper's order.
     */
    fun getShopperOrderItemsHydra(
        params: Int = 7,
        shopperOrderId: Long,
        bypassETagChecks: Boolean = false,
    ): Single<List<ISOrderItem>>

    fun getShopperOrderItemHydra(
        params: Int = 7,
        shopperOrderId: Long,
        orderItemId: Long,
    ): Single<ISOrderItem>

    /**
     * Adds a new partial replacement for orderItemId using customItemId, with both summaries.
     */
    fun addPartialQuantityReplacement(
        shopperId: Long,
        shopperOrderId: Long,
        orderItemId: Long,
        customItemId: Long,
        pickingSummary: PickingSummary,
        partialAmountSummary: PartialAmountSummary,
    ): Single<Unit>

    /**
     * Unlike the add call, this targets an existing shopperOrderItemId and takes no partial amount
     * summary.
     */
    fun updatePartialReplacement(
        shopperId: Long,
        shopperOrderId: Long,
        orderItemId: Long,
        shopperOrderItemId: Long,
        pickingSummary: PickingSummary,
    ): Single<Unit>
    
    /**
     * params is a LinkedHashMap, so its entries keep insertion order.
     */
    fun postOrderItemChangeCustomItem(shopperId: Long, shopperOrderId: Long, params: LinkedHashMap<String, Any?>, request: AddItemRequest): Single<ISOrderItem>

    fun putOrderItemChange(
        shopperId: Long,
        shopperOrderId: Long,
        shopperOrderItemId: Long,
        params: LinkedHashMap<String, Any?>,
        request: UpdateItemRequest,
    ): Single<ISOrderItem>
}
