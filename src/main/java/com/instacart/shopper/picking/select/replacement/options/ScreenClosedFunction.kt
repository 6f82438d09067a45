/*
 * On screen close, takes one view state via take(1) and flat-maps it through
 * ScreenClosedFlatMapFunction, so the disappear event is tracked once per close.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenClosedFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.ScreenClosed, Observable<SelectReplacementOptionsResult>> {

    override fun apply(event: SelectReplacementOptionsEvent.ScreenClosed): Observable<SelectReplacementOptionsResult> {
        return vm.viewState.take(1)
            .flatMap(ScreenClosedFlatMapFunction(vm), false)
    }
    
}
