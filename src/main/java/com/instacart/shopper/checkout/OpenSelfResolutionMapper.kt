/*
 * On a self-resolution event, it reads the first view state that has data, unwraps that data and
 * passes it to self-resolution navigation.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OpenSelfResolutionMapper(private val vm: CheckoutVM) : Function<CheckoutEvent.OpenSelfResolution, Observable<CheckoutResult>> {
    override fun apply(t: CheckoutEvent.OpenSelfResolution): Observable<CheckoutResult> {
        // take(1) ends the chain after one state, so later state updates cannot navigate again for
        // the same event.
        return vm.viewState.filter(CheckoutStateHasData).take(1).flatMap(OpenSelfResolutionDataMapper).flatMap(SelfResolutionNavigation)
    }
}
