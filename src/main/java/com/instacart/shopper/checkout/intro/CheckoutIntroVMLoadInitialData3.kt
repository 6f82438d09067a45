package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Function

/**
 * Replaces the locally completed deliveries with the set computed in the previous step.
 */
object CheckoutIntroVMLoadInitialData3 : Function<Pair<IntroData, Set<Long>>, IntroData> {

    override fun apply(t: Pair<IntroData, Set<Long>>): IntroData {
        return t.first.copy(completedLocallyOrderDeliveries = t.second)
    }
}
