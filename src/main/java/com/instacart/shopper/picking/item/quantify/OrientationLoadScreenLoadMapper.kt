/*
 * When the screen loads, this waits for the first view state that passes OrientationLoadPredicate
 * and hands it to OrientationLoadStateMapper. The take(1) makes one decision per screen load
 * instead of one per later state.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class OrientationLoadScreenLoadMapper(private val vm: ItemQuantifyVM) :
    Function<QuantifyEvent.ScreenLoad, ObservableSource<QuantifyResult>> {
    override fun apply(@Suppress("UNUSED_PARAMETER") t: QuantifyEvent.ScreenLoad): ObservableSource<QuantifyResult> {
        return vm.viewState
            .filter(OrientationLoadPredicate)
            .take(1)
            .flatMap(OrientationLoadStateMapper(vm))
    }
}
