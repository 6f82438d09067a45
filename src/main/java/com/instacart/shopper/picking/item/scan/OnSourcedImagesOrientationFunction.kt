/*
 * Handles the finished sourced-images orientation result without reading its payload. It runs the
 * orientation state function against the current view state taken from the view model.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnSourcedImagesOrientationFunction(private val vm: ItemScanActivityVM) : Function<ItemScanEvent.SourcedImagesOrientationOnFinishResult, Observable<ItemScanResult>> {

    override fun apply(t: ItemScanEvent.SourcedImagesOrientationOnFinishResult): Observable<ItemScanResult> = vm.withViewState(OnSourcedImagesOrientationStateFunction(vm = vm))
}
