/*
 * Once the sourced-images orientation step finishes, this waits for the first non-loading view
 * state and emits one Finish through SourcedImagesFinishMapper. The event's contents are not read.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SourcedImagesOrientationFinishMapper(private val vm: ItemQuantifyVM) :
    Function<QuantifyEvent.SourcedImagesOrientationOnFinishResult, ObservableSource<QuantifyResult>> {
    override fun apply(event: QuantifyEvent.SourcedImagesOrientationOnFinishResult): ObservableSource<QuantifyResult> {
        return vm.viewState
            .filter(SourcedImagesNotLoadingFilter)
            .take(1)
            .flatMap(SourcedImagesFinishMapper(vm))
    }
}
