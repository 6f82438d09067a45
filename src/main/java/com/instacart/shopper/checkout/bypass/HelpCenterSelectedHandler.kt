/*
 * Handles a help-center tap by taking the first view state that has data and passing that data to
 * HelpCenterTrackHandler to log the tap; states without data do not count toward take(1).
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HelpCenterSelectedHandler(
    private val vm: BypassCheckoutVM
) : Function<BypassCheckoutEvent.HelpCenterSelected, Observable<BypassCheckoutResult>> {

    override fun apply(event: BypassCheckoutEvent.HelpCenterSelected): Observable<BypassCheckoutResult> {
        return vm.viewState
            .flatMap(HelpCenterBypassDataMapper(), false)
            .take(1)
            .flatMap(HelpCenterTrackHandler(vm), false)
    }
}
