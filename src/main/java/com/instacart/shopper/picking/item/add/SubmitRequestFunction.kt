/*
 * Builds and dispatches the add-item submission for one validated submit click and emits a single
 * ItemAddResult. It assembles a parameter map from the view state and event, and also a typed
 * AddItemRequest when either type-safe flag is on; one of these is then used to build the local
 * order item. An existing order item in the state is first updated locally as REPLACED and then
 * enqueued as an update, while a new item is enqueued as a create. Analytics are tracked as soon
 * as apply runs, and the returned Single emits SubmitCompletedResultTrifle after the enqueue
 * finishes.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.CustomerRequestUnit
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemInfo
import com.instacart.shopper.data.orderitem.PickingSummaryData
import com.instacart.shopper.data.orderitem.ProductType
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.instacart.shopper.data.orderitem.UpdateOperation
import com.instacart.shopper.data.orderitem.shouldMarkDeferred
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.picking.item.add.extensions.orderItemSetVia
import com.instacart.shopper.util.orderitem.ISOrderItemViewPresenter
import com.instacart.shopper.util.orderitem.buildAddItemRequestOrderItemTypeSafe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each instance serves one click: state and event are fixed at construction, and the value passed
 * to apply is ignored.
 */
internal class SubmitRequestFunction(
    private val vm: ItemAddVM,
    private val state: ItemAddViewState,
    private val event: ItemAddEvent.SubmitEvent,
) : Function<Any, SingleSource<ItemAddResult>> {
    override fun apply(t: Any): SingleSource<ItemAddResult> {
        // If trifleOrderDelivery is null, the !! throws inside apply before anything is built, and
        // the stream reports that exception as an error.
        val trifleOrderDelivery = state.trifleOrderDelivery!!
        val wlInventoryAreaId = trifleOrderDelivery.wlInventoryAreaId
        val warehouseId = trifleOrderDelivery.warehouseId
        val selectedCostUnit = state.selectedCostUnit
        // With no selected cost unit nothing is enqueued or tracked, and an Error result carrying
        // the internal error message is emitted instead.
        return selectedCostUnit?.let { unit ->
            val quantity = StringExt.parseDoubleSafely(event.weightOrQuantity)
            val price = StringExt.parseDoubleSafely(event.costPerUnit)
            // One timestamp feeds both picked_at in the map and pickedAt in the typed summary.
            val now = vm.trueTime.safeNow()
            // Either flag builds the typed request. Only isTypeSafeSOIEnabled makes it the source
            // of the local item, and that flag is also passed to the create enqueue.
            val isTypeSafeSOIEnabled = vm.orderItemsRoulette.isTypeSafeSOIEnabled()
            val isDryRunTypeSafeSOIEnabled = vm.orderItemsRoulette.isDryRunTypeSafeSOIEnabled()

            val barcode = vm.barcode?.barcode
            val addItemMethod = orderItemSetVia(vm.via)

            val newItemParams = HashMap<String, Any?>().apply {
                put("alcoholic", event.containsAlcohol)
                put("cost_price_per_unit", price)
                put("display_name", event.itemName)
                put("name", event.itemName)
                put("unlisted", true)
                put("cost_unit", unit.value)
                put("request_unit", unit.value)
                put("unit", unit.value)
                put("product_type", if (isEach(unit)) "normal" else "looseweight")
                put("warehouse_id", warehouseId)
                put("inventory_area_id", wlInventoryAreaId)
            }
            // upc is added only when the view model holds a barcode, and order_item_id only when
            // the state has an item to replace.
            if (barcode != null) {
                newItemParams["upc"] = barcode
            }
            if (state.orderItem != null) {
                newItemParams["order_item_id"] = state.orderItem.id
            }

            // For units where isEach(unit) holds, delivered_quantity stores the count truncated by
            // toLong (2.7 becomes 2); for other units, delivered_weight stores the raw double.
            val e4eParams = HashMap<String, Any>().apply {
                put("new_item", newItemParams)
                put("picked_via", addItemMethod.value)
                put("order_delivery_id", vm.deliveryId)
                put("picked_at", now)
                if (isEach(unit)) {
                    put("delivered_quantity", quantity.toLong())
                } else {
                    put("delivered_weight", quantity)
                }
                put("price", price)
                // A replacement is marked REPLACED and carries no ordered amount. A new item is
                // FOUND, and its ordered amount equals the delivered input: 1.5 lb gives
                // ordered_weight 1.5, and ordered_quantity keeps the untruncated double.
                if (state.orderItem != null) {
                    put("status", ISOrderItem.OrderItemStatus.REPLACED)
                } else {
                    put("status", ISOrderItem.OrderItemStatus.FOUND)
                    if (!isEach(unit)) {
                        put("ordered_weight", quantity)
                    } else {
                        put("ordered_quantity", quantity)
                    }
                }
            }

            // The payload is nested under shopper_order_item. This outer map goes to both enqueue
            // calls and, unless the full type-safe flag is on, is also used to build the local
            // item.
            val putOrderItemsParams = HashMap<String, Any>()
            putOrderItemsParams["shopper_order_item"] = e4eParams

            val addItemRequest = if (isTypeSafeSOIEnabled || isDryRunTypeSafeSOIEnabled) {
                val isEach = unit == CostUnit.EACH
                // Because this when is an expression, it must cover every CostUnit, so adding a
                // constant needs a branch here; G and UNKNOWN both map to UNSPECIFIED.
                val customerRequestUnit = when (unit) {
                    CostUnit.EACH -> CustomerRequestUnit.EACH
                    CostUnit.LB -> CustomerRequestUnit.LB
                    CostUnit.KG -> CustomerRequestUnit.KG
                    CostUnit.G, CostUnit.UNKNOWN -> CustomerRequestUnit.UNSPECIFIED
                }
                // Without a barcode, upc becomes an empty string here, whereas the parameter map
                // leaves the key out.
                val shopperAddedItem = ItemInfo.ShopperAddedItem(
                    displayName = event.itemName,
                    isAlcoholic = event.containsAlcohol,
                    costPricePerUnit = price,
                    costUnit = unit,
                    requestUnit = customerRequestUnit,
                    upc = barcode.orEmpty(),
                    productType = if (isEach) ProductType.NORMAL else ProductType.LOOSE_WEIGHT
                )

                // A scan record, including the barcode format, is attached only when a barcode
                // exists.
                val addScan = vm.barcode?.let { ISOrderItemScan(it.barcode, it.format) }

                // A weighed unit records quantity 1 plus the weight, so 1.5 kg gives
                // deliveredQuantity 1 and deliveredWeight 1.5. EACH records the truncated count
                // and no weight.
                val pickingSummary = PickingSummaryData(
                    deliveredQuantity = if (isEach) quantity.toLong() else 1L,
                    deliveredWeight = if (isEach) null else quantity,
                    pickedAt = now.toInstant(),
                    pickedVia = orderItemSetVia(vm.via),
                    scans = listOfNotNull(addScan),
                    pickedPreferences = emptyList(),
                    binAssignment = null,
                )

                AddItemRequest(
                    batchId = vm.batchId.value,
                    deliveryId = vm.deliveryId,
                    workUnitId = null,
                    item = shopperAddedItem,
                    pickingSummary = pickingSummary,
                )
            } else {
                null
            }

            // In dry-run mode the typed request is still built and passed to the enqueue calls,
            // but the local item comes from the parameter map.
            val shopperOrderItem = if (isTypeSafeSOIEnabled && addItemRequest != null) {
                val orderItem =
                    buildAddItemRequestOrderItemTypeSafe(
                        vm.deliveryId,
                        addItemRequest,
                        null,
                    )

                orderItem.item
            } else {
                ISOrderItemViewPresenter.buildItemFromParams(putOrderItemsParams)
            }

            // Only a replacement touches the local store before the enqueue. The original item is
            // stored as REPLACED with the new item, quantity serves as both delivered weight and
            // delivered quantity, and the deferred flag comes from shouldMarkDeferred.
            // ignoreElement drops the Single's value.
            val updateLocallyCompletable = if (state.orderItem != null) {
                val newStatus = ISOrderItem.OrderItemStatus.REPLACED
                val deliveredWeight = quantity
                val deliveredQuantity = quantity
                val isOriginalItemMarkedDeferred = state.orderItem.shouldMarkDeferred()
                val timeInterval = null
                vm.orderItemsRepo.updateLocally(
                    vm.batchId.value,
                    state.orderItem,
                    newStatus,
                    shopperOrderItem,
                    timeInterval,
                    deliveredWeight,
                    deliveredQuantity,
                    emptyList(),
                    isOriginalItemMarkedDeferred,
                    emptyList()
                ).ignoreElement()
            } else {
                // New items skip the local update and go straight to the enqueue.
                Completable.complete()
            }
            val bypassCheckout = trifleOrderDelivery.bypassCheckout

            // A new item is enqueued as a create, and a replacement is enqueued as a REPLACED
            // update of the original item.
            val enqueueCompletable = if (state.orderItem == null) {
                vm.orderItemsRepo.trifleEnqueueOrderItemCreate(
                    vm.batchId.value,
                    vm.deliveryId,
                    putOrderItemsParams,
                    bypassCheckout,
                    addItemRequest,
                    isTypeSafeSOIEnabled,
                )
            } else {
                // A typed Replace operation exists only when a typed request was built; otherwise
                // null is passed and only the parameter map describes the change.
                val updateItemRequest = if (addItemRequest != null) {
                    UpdateItemRequest(
                        batchId = vm.batchId.value,
                        deliveryId = vm.deliveryId,
                        shopperOrderItemId = state.orderItem.id,
                        operation = UpdateOperation.Replace(
                            substitute = addItemRequest.item,
                            pickingSummary = addItemRequest.pickingSummary,
                        )
                    )
                } else {
                    null
                }

                val newStatus = ISOrderItem.OrderItemStatus.REPLACED
                vm.orderItemsRepo.enqueueOrderItemUpdate(
                    vm.batchId.value,
                    vm.deliveryId,
                    state.orderItem,
                    newStatus,
                    putOrderItemsParams,
                    updateItemRequest,
                    bypassCheckout,
                )
            }

            // These values are captured now for the completion result, which
            // ResultsToEffectsFunction turns into a SubmitCompletedTrifle effect.
            val userFirstName = trifleOrderDelivery.userFirstName
            val batchRank = trifleOrderDelivery.batchRank
            val noCustomerInteractions = state.noCustomerInteractions
            val isMultiBatch = trifleOrderDelivery.isMultiBatch
            val customerHasNotificationsEnabled = trifleOrderDelivery.customerHasNotificationsEnabled

            // The result is emitted only after the enqueue completes, and an enqueue error
            // propagates instead of the result. subscribeOn moves subscription to the io
            // scheduler.
            val updateCompletable = enqueueCompletable
                .andThen(Single.just<ItemAddResult>(
                    ItemAddResult.SubmitCompletedResultTrifle(
                        orderItem = state.orderItem,
                        noCustomerInteractions = noCustomerInteractions,
                        isMultiBatch = isMultiBatch,
                        customerHasNotificationsEnabled = customerHasNotificationsEnabled,
                        userFirstName = userFirstName,
                        batchRank = batchRank,
                    )
                ))
                .subscribeOn(Schedulers.io())

            // This block runs synchronously while apply builds the Single, so the event is tracked
            // even if the enqueue later fails.
            unit.let {
                val analyticsParams = mapOf(
                    "price" to event.costPerUnit,
                    "cost_unit" to it.value,
                    "order_item_id" to state.orderItem?.id,
                )
                // timeToFillCustomItemThisSession must be set. If it is null, the !! throws here
                // after the request objects are built, and no Single is returned.
                val timeSplit = vm.timeToFillCustomItemThisSession!!.split()
                vm.analytics.timeIntervals.add(timeSplit)
                val defaultProperties = vm.analytics.getDefaultProperties(
                    vm.deliveryId,
                    state.batchAnalyticsProperties,
                )
                // With map plus, submit parameters override default properties that share a key.
                vm.analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "batch.picking.add_item_manually",
                        "submit",
                        defaultProperties + analyticsParams,
                    )
                )
            }
            // A failed local update stops the chain before the enqueue, so for a replacement the
            // local store always changes first.
            return updateLocallyCompletable.andThen(updateCompletable)
        } ?: Single.just<ItemAddResult>(ItemAddResult.Error(R.string.error_internal_message))
    }
}
