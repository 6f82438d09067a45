/*
 * Turns a quantify-screen submit into results. It builds the picked-item details from the view
 * state and the entered amounts. It then saves them through the order update use case while, at
 * the same time, asking whether partial replacement should show and logging the submit analytics
 * with that answer. Only after both finish does it subscribe to the view model's deferred sheet
 * stream, whose results become the emitted ones. The view model supplies every id, use case and
 * helper used here.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties
import com.instacart.shopper.analytics.structured.StructuredPartialReplacementConfig
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.picking.core.OrderContext
import com.instacart.shopper.picking.core.PickedItemDetails
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.isReplacing

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Saves the submitted amounts while tracking the submit click, then continues with the deferred results.
 */
internal class OnSubmitMapper(
    private val vm: ItemQuantifyVM,
    private val deliveredQuantity: Double,
    private val deliveredWeight: Double
) : Function<QuantifyViewState, Observable<QuantifyResult>> {
    override fun apply(state: QuantifyViewState): Observable<QuantifyResult> {
        val orderItem = state.orderItem
        // Truncates toward zero, so a delivered quantity of 2.7 becomes 2 for the weight lookup,
        // while the unrounded value still goes into the details and the analytics.
        val quantity = deliveredQuantity.toInt()
        val showDigitalScalesExperience = state.showDigitalScalesExperience

        val weight = vm.getWeightToUse(
            orderItem, quantity, deliveredWeight, showDigitalScalesExperience
        )

        val pickedItem = vm.getPickedItem(orderItem)

        // Holds at most one scan: the view model's last scan result if there is one, otherwise an
        // empty list.
        val orderItemScans = vm.scanResult?.let { barCode ->
            listOf(ISOrderItemScan(barCode.barcode, barCode.format))
        }.orEmpty()

        val orderContext = OrderContext(
            batchId = vm.batchId.value,
            deliveryId = vm.deliveryId,
            orderItemId = vm.orderItemId
        )

        // vm.via must be set by now; a null throws here, before any save or tracking starts.
        val details =
            PickedItemDetails(pickedItem, deliveredQuantity, weight, orderItemScans, vm.via!!)

        // Both completables run concurrently and the merge completes only when the save and the
        // analytics branch have both completed; an error in either ends the whole stream without
        // showing a sheet.
        return Completable.mergeArray(
            vm.orderUpdateUseCase.execute(
                orderContext, details, vm.itemPickingType
            ),
            (if (orderItem != null) {
                vm.partialReplacementDisplayUseCase.shouldShowPartialReplacement(
                    orderItem, vm.getPickedItem(orderItem), deliveredQuantity, deliveredWeight
                )
            } else {
                // Without an order item no replacement check runs, so the analytics report that
                // the partial flow will not trigger.
                Single.just(false)
            }).flatMapCompletable {
                // True only for found-or-replace picking where the use case also answered yes; the
                // same yes under any other picking type is logged as false.
                val shouldShowReplacement =
                    vm.itemPickingType == ItemPickingType.ITEM_FOUND_OR_REPLACE && it

                vm.inStoreAnalytics.trackAction(
                    InStoreAction.ITEM_QUANTIFY_SUBMITTED,
                    StructuredInStoreProperties(
                        orderedQuantity = orderItem?.orderedQuantity,
                        orderedWeight = orderItem?.orderedWeight,
                        deliveredQuantity = deliveredQuantity,
                        deliveredWeight = deliveredWeight,
                        costUnit = vm.getPickedItem(orderItem).costUnit.value,
                        requestUnit = vm.getPickedItem(orderItem).customerRequestUnit?.value,
                        willTriggerPartialFlow = shouldShowReplacement,
                        isReplacement = orderItem?.let { item -> vm.getPickedItem(item).isReplacing(item) },
                        partialReplacementConfig = orderItem?.partialReplacementFlow?.config?.let { config ->
                            StructuredPartialReplacementConfig(
                                config.quantityDeltaThreshold?.toDouble(),
                                config.weightPercentageThreshold
                            )
                        },
                        orderItemPickingFlowType = vm.orderItemPickingFlowType(orderItem)
                    ),
                    vm.orderItemId
                )
            }
        ).andThen(
            Observable.defer {
                // Defer keeps the sheet lookup from being called until the merge has completed, so
                // it runs only after the save and the tracking both succeed.
                vm.deferredSingleAnySheetFrom(
                    weight, deliveredQuantity, pickedItem, orderItem, state
                )
            }
        )
    }
}
