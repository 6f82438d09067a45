package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnShowNextModalSheetFunction(private val vm: CheckoutIntroVM) : Function<CheckoutIntroEvent, Observable<CheckoutIntroResult>> {
    override fun apply(event: CheckoutIntroEvent): Observable<CheckoutIntroResult> {
        // Only ShowNextModalSheet events may be routed here; any other event type fails this cast
        // with ClassCastException.
        val nextCheckoutModalSheet = (event as CheckoutIntroEvent.ShowNextModalSheet).nextCheckoutModalSheet
        // Each emission from the view model is turned into a result by ShowNextModalSheetMapper.
        return vm.showNextOrientation(nextModalSheet = nextCheckoutModalSheet)
            .map(ShowNextModalSheetMapper)
    }
}
