/*
 * Emits the state's intro data as a single item, or completes empty when none is loaded, the same
 * mapping as IntroDataOrEmptyFunction.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ShowNextOrientationIntroDataFunction : Function<CheckoutIntroState, Observable<IntroData>> {
    override fun apply(state: CheckoutIntroState): Observable<IntroData> {
        return if (state.data != null) Observable.just(state.data) else Observable.empty()
    }
}
