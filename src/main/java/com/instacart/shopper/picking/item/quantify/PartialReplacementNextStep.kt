/*
 * Chooses the step after a partial replacement based on whether education is showing. If it is, an
 * effect is emitted that starts the PartialReplacement flow for this order item. Otherwise the
 * code checks whether the sourced-images flow should show and maps that answer, with the given
 * finish result, into the next result.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PartialReplacementNextStep(
    private val vm: ItemQuantifyVM,
    private val orderItem: ISOrderItem,
    private val finishResult: QuantifyResult.Finish
) : Function<Boolean, Observable<QuantifyResult>> {
    override fun apply(showingEducation: Boolean): Observable<QuantifyResult> {
        return if (showingEducation) {
            val effect = QuantifyEffect.StartFlow(
                itemIdentifier = ItemIdentifier(
                    batchId = vm.batchId.value,
                    deliveryId = vm.deliveryId,
                    orderItemId = orderItem.id
                ),
                flowType = FlowType.PartialReplacement
            )

            Observable.just(QuantifyResult.Effect(effect))
        } else {
            // The finish result is only used on this branch.
            vm.sourcedImagesNextActionUseCase.shouldShowSourcedImagesFlow(orderItem, false)
                .map(SourcedImagesCheckMapper(vm, orderItem, finishResult))
                .toObservable()
        }
    }
}
