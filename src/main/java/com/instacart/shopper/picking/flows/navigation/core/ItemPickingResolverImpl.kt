/*
 * Turns a shopper order item id and a flow type into an ItemPickingResolution that tells picking
 * whether to find or replace the item, update an existing partial replacement, or create a new
 * one. The order item is loaded through the repo first. Most flow types resolve straight from that
 * item, while the partial replacement flow makes a second lookup keyed by the item's orderItemId
 * and the delivery id.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.ItemPickingType
import io.reactivex.rxjava3.core.Single

class ItemPickingResolverImpl(
    private val orderItemsRepoApi: ISOrderItemsRepoApi
) {

    /**
     * deliveryId is read only in the PartialReplacement branch; the other flow types ignore it.
     */
    fun resolveItemPicking(
        shopperOrderItemId: Long,
        deliveryId: Long,
        type: FlowType
    ): Single<ItemPickingResolution> {
        return orderItemsRepoApi.orderItemMaybe(shopperOrderItemId)
            .orThrowIfNotFound(
                shopperOrderItemId,
                "Item picking resolution in $type context"
            )
            .flatMapSingle { item ->
                return@flatMapSingle when (type) {
                    FlowType.UnfoundFlow, FlowType.ItemChange, FlowType.PreferencePicker,
                    FlowType.MultiScan, FlowType.BinAssignment -> Single.just(
                        ItemPickingResolution(
                            pickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE,
                            originalOrderItem = item,
                            partialReplacement = null
                        )
                    )

                    FlowType.PartialReplacement -> {
                        // The lookup uses the loaded item's orderItemId, not shopperOrderItemId. A
                        // found row becomes UPDATE_PARTIAL_REPLACEMENT carrying the row converted
                        // by fromDbo, and an empty result falls to switchIfEmpty, which gives
                        // CREATE_PARTIAL_REPLACEMENT with no replacement.
                        orderItemsRepoApi.selectPartialReplacementByParentOrderItemId(
                            parentOrderItemId = item.orderItemId,
                            deliveryId = deliveryId
                        )
                            .map { partialItem ->
                                return@map ItemPickingResolution(
                                    pickingType = ItemPickingType.UPDATE_PARTIAL_REPLACEMENT,
                                    originalOrderItem = item,
                                    partialReplacement = ISOrderItem.fromDbo(partialItem)
                                )
                            }.switchIfEmpty(
                                Single.just(
                                    ItemPickingResolution(
                                        pickingType = ItemPickingType.CREATE_PARTIAL_REPLACEMENT,
                                        originalOrderItem = item,
                                        partialReplacement = null
                                    )
                                )
                            )
                    }
                }
            }.toSingle()
    }
}
