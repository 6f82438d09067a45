/*
 * Turns a state into a one-item stream of its intro data, or an empty stream while data is null,
 * so flatMap skips unloaded states.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class IntroDataOrEmptyFunction : Function<CheckoutIntroState, Observable<IntroData>> {
    override fun apply(input: CheckoutIntroState): Observable<IntroData> {
        return if (input.data != null) Observable.just(input.data) else Observable.empty()
    }
}
