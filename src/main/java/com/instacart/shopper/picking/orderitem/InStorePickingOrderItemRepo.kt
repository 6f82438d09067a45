/*
 * Defines the order-item operations used during in-store picking: reading a shopper order's items,
 * either all of them or one by id, and sending add, change and partial-replacement requests. Reads
 * come back wrapped in ISResultData. Each write yields an
 * ISPostOrderItemChangeCustomItemResultContainer. Every operation returns an RxJava Single, which
 * emits one value or an error.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

interface InStorePickingOrderItemRepo {
    /**
     * Get all the order items for a shopper's order.
     */
    fun getShopperOrderItemsHydra(
        shopperOrderId: Long,
        bypassETagChecks: Boolean = false,
        params: Int = 7,
    ): Single<ISResultData<List<ISOrderItem>>>

    fun getShopperOrderItemHydra(
        orderItemId: Long,
        shopperOrderId: Long,
        params: Int = 7,
    ): Single<ISResultData<ISOrderItem>>

    /**
     * Takes the picked and missed amounts as separate summaries for the same order item and custom
     * item.
     */
    fun addPartialQuantityReplacement(
        shopperId: Long,
        shopperOrderId: Long,
        orderItemId: Long,
        customItemId: Long,
        pickedSummary: PickingSummary,
        missedSummary: PartialAmountSummary,
    ): Single<ISPostOrderItemChangeCustomItemResultContainer>

    fun updatePartialReplacement(
        batchId: Long,
        placedOrderId: Long,
        adjustedOrderItemId: Long,
        substitutingItemId: Long,
        pickingSummary: PickingSummary,
    ): Single<ISPostOrderItemChangeCustomItemResultContainer>
    
    /**
     * Both change calls take a loose params map next to a nullable typed request; the post call
     * has no item id, while the put call targets one existing shopper order item.
     */
    fun postOrderItemChangeCustomItem(shopperId: Long, shopperOrderId: Long, params: Map<String, Any?>, request: AddItemRequest?): Single<ISPostOrderItemChangeCustomItemResultContainer>

    fun putOrderItemChange(
        shopperId: Long,
        shopperOrderId: Long,
        shopperOrderItemId: Long,
        params: Map<String, Any?>,
        request: UpdateItemRequest?,
    ): Single<ISPostOrderItemChangeCustomItemResultContainer>
}
