/*
 * Builds the one Finish result from a view state plus values held by the view model, such as
 * batch, delivery and picking type. SourcedImagesOrientationFinishMapper and
 * PickingFlowCompletedMapper call it after waiting for a non-loading state.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.picking.utils.isReplacing

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SourcedImagesFinishMapper(private val vm: ItemQuantifyVM) :
    Function<QuantifyViewState, ObservableSource<QuantifyResult>> {
    override fun apply(vs: QuantifyViewState): ObservableSource<QuantifyResult> {
        val batchId = vm.batchId.value
        val orderItem = vs.orderItem
        // When orderItem is null, isReplacing is false and getPickedItem is never called.
        val isReplacing = orderItem != null &&
                vm.getPickedItem(orderItem).isReplacing(orderItem)
        return Observable.just(
            QuantifyResult.Finish(
                batchId = batchId,
                deliveryId = vm.deliveryId,
                orderItem = orderItem,
                isReplacing = isReplacing,
                noCustomerInteractions = vs.noCustomerInteractions,
                customerHasNotificationsEnabled = vs.customerHasNotificationsEnabled,
                customerFirstName = vs.customerFirstName,
                batchRank = vs.batchRank,
                isMultiBatch = vs.isMultiBatch,
                itemPickingType = vm.itemPickingType,
            )
        )
    }
}
