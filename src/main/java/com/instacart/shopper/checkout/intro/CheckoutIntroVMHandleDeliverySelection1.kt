/*
 * Ignores the emitted delivery id and always returns the navigation result supplied at
 * construction, the same instance each time.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Function

class CheckoutIntroVMHandleDeliverySelection1(
    private val navigationResult: CheckoutIntroResult.EffectResult
) : Function<Long, CheckoutIntroResult.EffectResult> {
    override fun apply(t: Long): CheckoutIntroResult.EffectResult {
        return navigationResult
    }
}
