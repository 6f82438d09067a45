/*
 * Turns the scans of a newly picked catalog item into a create request. It then either posts the
 * request to the endpoint, or stores the item locally and queues a server job, and finally clears
 * the last scan cache. Two roulette flags decide whether a typed AddItemRequest is built next to
 * the untyped shopper_order_item map. A third flag, together with bypassCheckout, picks the path.
 * Quantity and weight rules differ for variable, loose weight and other items, and unitCount or
 * weight must be non-null in the cases that read them.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.core_job.ISPutOrPostCustomItemServerTapeJob
import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemInfo
import com.instacart.shopper.data.orderitem.PickingSummaryData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the create params for a picked item (and an AddItemRequest when type safe SOI or its
 * dry run is enabled).
 *
 * Bypassed checkout outside the type safe bypass flow:
 *     POST the custom item directly.
 *
 * Otherwise:
 *     Resolve the OrderItem, store it locally and enqueue a PutOrPost job.
 */
internal class TrifleEnqueueOrderItemCreateFunction(
    private val repo: ISOrderItemsRepoApiImpl,
    private val finalItem: ISItem,
    private val unitCount: Double?,
    private val weight: Double?,
    private val batchId: Long,
    private val deliveryId: Long,
    private val via: ISOrderItem.OrderItemSetVia,
    private val bypassCheckout: Boolean
) : Function<Any, Completable> {
    override fun apply(scans: Any): Completable {
        // Only the List type is checked at runtime, not its element type.
        scans as List<ISOrderItemScan>

        val isSOITypeSafeEnabled = repo.orderItemsRoulette.isTypeSafeSOIEnabled()
        val isSOIDryRunEnabled = repo.orderItemsRoulette.isDryRunTypeSafeSOIEnabled()

        // Only variable and loose weight items report a weight; loose weight items
        // always count as a single unit.
        val reportableNullableWeight = weight.takeIf { finalItem.isVariableItem() || finalItem.isLooseWeight() }
        // Example: a loose weight item that is not variable gets 1 whatever unitCount is. A
        // variable item with unitCount 2.7 gets 2, because toLong truncates. Outside the first
        // case, a null unitCount throws here.
        val finalUnitCount =
            if (!finalItem.isVariableItem() && finalItem.isLooseWeight()) 1L else unitCount!!.toLong()

        // The request is built when either flag is on. In dry run mode it is therefore built while
        // the isSOITypeSafeEnabled passed below is false.
        val addItemRequest = when {
            !isSOITypeSafeEnabled && !isSOIDryRunEnabled -> null
            else -> AddItemRequest(
                batchId,
                deliveryId,
                null,
                ItemInfo.CatalogItem(finalItem.id),
                PickingSummaryData(
                    finalUnitCount,
                    reportableNullableWeight,
                    repo.trueTime.safeNow().toInstant(),
                    via,
                    scans,
                    emptyList(),
                    null
                )
            )
        }
        val params = mutableMapOf<String, Any?>()
        params.set("order_delivery_id", deliveryId)
        params.set("picked_via", via.value)
        params.set("item_id", finalItem.id)
        params.set("status", ISOrderItem.OrderItemStatus.FOUND)
        params.set("create", true)
        // The variable check comes first, so an item that is both variable and loose weight sends
        // unitCount, not 1, as its quantities. Both weight branches throw on a null weight.
        when {
            finalItem.isVariableItem() -> {
                params.set("delivered_quantity", unitCount!!)
                params.set("qty", unitCount)
                params.set("ordered_quantity", unitCount)

                params.set("delivered_weight", weight!!)
                params.set("ordered_weight", weight)
            }
            finalItem.isLooseWeight() -> {
                params.set("delivered_quantity", 1)
                params.set("qty", 1)
                params.set("ordered_quantity", 1)

                params.set("delivered_weight", weight!!)
                params.set("ordered_weight", weight)
            }
            else -> {
                params.set("delivered_quantity", unitCount!!)
                params.set("qty", unitCount)
                params.set("ordered_quantity", unitCount)
            }
        }
        // An empty scan list is left out of the map rather than sent as an empty value.
        if (scans.isNotEmpty()) {
            params.set("scans", scans.asParams())
        }
        val restParams = mapOf("shopper_order_item" to params)

        // On the direct POST path no local row or job is created, and
        // TrifleBypassOrderItemCreateFunction discards the response.
        val completable = if (bypassCheckout && !repo.orderItemsRoulette.isBypassPickingTypeSafeFlow()) {
            repo.orderItemsEndpoint
                .postOrderItemChangeCustomItem(deliveryId, restParams)
                .flatMapCompletable(TrifleBypassOrderItemCreateFunction)
        } else {
            val orderItem = ISOrderItemsRepoApiImpl.resolveFinalOrderItem(
                isSOITypeSafeEnabled,
                addItemRequest,
                deliveryId,
                finalItem,
                restParams
            )
            // Picking analytics end only when the resolved item has a status; the call is marked
            // as catch up and passes no picked preferences.
            if (orderItem.status != null) {
                repo.orderItemPickAnalytics.endItemPicking(
                    orderItem,
                    batchId,
                    fromCatchup = true,
                    emptyList()
                )
            }

            // andThen subscribes to the job completable only after the local upsert completes.
            repo.orderItemDao.upsertOrderItem(orderItem)
                .andThen(
                    ISPutOrPostCustomItemServerTapeJob.add(
                        repo.jobQueue.get(),
                        batchId,
                        deliveryId,
                        orderItem,
                        restParams,
                        addItemRequest
                    )
                )
        }
        // The scan cache is cleared on either path, but only if the earlier work completes without
        // error.
        return completable.andThen(repo.clearLastScanCache())
    }

}
