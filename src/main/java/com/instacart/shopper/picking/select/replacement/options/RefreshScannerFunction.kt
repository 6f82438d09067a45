/*
 * Forces a scanner refresh by flipping the view model's scan session key between two values, and
 * emits no result.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RefreshScannerFunction(
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsEvent.RefreshScanner, Observable<SelectReplacementOptionsResult>> {

    override fun apply(event: SelectReplacementOptionsEvent.RefreshScanner): Observable<SelectReplacementOptionsResult> {
        // An empty subject counts as key_1, so the first refresh publishes key_2. A key ending in
        // _1 becomes key_2, and any other key becomes key_1.
        val current: String = vm.scanSessionKeySubject.value ?: "replacement_options_key_1"
        // Toggles between the two scan session keys
        vm.scanSessionKeySubject.accept(
            if (current.endsWith("_1")) "replacement_options_key_2" else "replacement_options_key_1"
        )
        return Observable.empty()
    }

}
