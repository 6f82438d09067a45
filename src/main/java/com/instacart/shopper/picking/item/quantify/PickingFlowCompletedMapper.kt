package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.picking.core.PickedItemDetails
import com.instacart.shopper.picking.flows.navigation.core.FlowCompletionData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class PickingFlowCompletedMapper(private val vm: ItemQuantifyVM) :
    Function<QuantifyEvent.PickingFlowCompleted, ObservableSource<QuantifyResult>> {
    override fun apply(event: QuantifyEvent.PickingFlowCompleted): ObservableSource<QuantifyResult> {
        // A completed bin assignment saves the bin with the item's update, then finishes the item as
        // the other completed paths do. Because this when is used as a value, a new completion type
        // stops compiling until it is handled here.
        return when (val data = event.data) {
            is FlowCompletionData.BinAssignmentCompleted -> vm.orderItemsRepo.orderItemOnce(vm.orderItemId)
                .flatMapCompletable { saved ->
                    val item = saved.value().copy(binAssignment = data.binAssignment)
                    vm.orderUpdateUseCase.markFoundQuantified(vm.batchId.value, item, PickedItemDetails(
                        vm.getPickedItem(item), item.deliveredQuantitySafe, item.deliveredWeightSafe, item.scans, item.pickedVia ?: vm.via!!))
                }
                .andThen(vm.viewState.filter(SourcedImagesNotLoadingFilter).take(1)
                    .map { it.copy(orderItem = it.orderItem?.copy(binAssignment = data.binAssignment)) })
                .flatMap(SourcedImagesFinishMapper(vm))
            null -> Observable.empty()
        }
    }
}
