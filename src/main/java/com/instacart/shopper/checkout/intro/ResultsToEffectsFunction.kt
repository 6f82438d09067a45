/*
 * Maps each view-model result to the one-off effect it should trigger, emitting at most one effect
 * per result.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ResultsToEffectsFunction : Function<CheckoutIntroResult, Observable<CheckoutIntroEffect>> {

    override fun apply(result: CheckoutIntroResult): Observable<CheckoutIntroEffect> {
        // A screen load and an orientation result both become ShowOrientation for the same id and
        // differ only in the flag, false versus true. EffectResult passes its effect through
        // unchanged, and any other result emits nothing.
        return when (result) {
            is CheckoutIntroResult.EffectResult -> Observable.just(result.effect)
            is CheckoutIntroResult.ScreenLoad -> Observable.just(
                CheckoutIntroEffect.ShowOrientation(result.orientationId, false)
            )
            is CheckoutIntroResult.ShowOrientation -> Observable.just(
                CheckoutIntroEffect.ShowOrientation(result.orientationId, true)
            )
            else -> Observable.empty<CheckoutIntroEffect>()
        }
    }
}
