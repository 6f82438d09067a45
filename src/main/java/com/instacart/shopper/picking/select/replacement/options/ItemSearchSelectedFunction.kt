/*
 * Takes one view-state snapshot with take(1) and flat-maps it through
 * ItemSearchSelectedFlatMapFunction. With delayErrors false, an inner error is passed on at once.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ItemSearchSelectedFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.ItemSearchSelected, Observable<SelectReplacementOptionsResult>> {

    override fun apply(event: SelectReplacementOptionsEvent.ItemSearchSelected): Observable<SelectReplacementOptionsResult> {
        return vm.viewState
            .take(1)
            .flatMap(ItemSearchSelectedFlatMapFunction(event, vm), false)
    }

}
