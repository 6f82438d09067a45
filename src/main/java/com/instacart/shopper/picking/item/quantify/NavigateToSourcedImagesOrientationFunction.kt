/*
 * Handles a NavigateToSourcedImagesOrientation event by loading vm's order item once, mapping it
 * through NavigateToSourcedImagesOrientationMapper, and emitting the resulting navigation effect
 * as an Observable.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class NavigateToSourcedImagesOrientationFunction(
    private val vm: ItemQuantifyVM
) : Function<QuantifyEvent.NavigateToSourcedImagesOrientation, Observable<QuantifyResult.Effect>> {

    override fun apply(event: QuantifyEvent.NavigateToSourcedImagesOrientation): Observable<QuantifyResult.Effect> {
        return vm.orderItemsRepo.orderItemOnce(orderItemId = vm.orderItemId)
            .map(NavigateToSourcedImagesOrientationMapper(vm))
            .toObservable()
    }
}
