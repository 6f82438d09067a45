/*
 * Maps any delivery id to a ToggleSplash result built with null; the id itself is discarded.
 */
package com.instacart.shopper.checkout.intro

import io.reactivex.rxjava3.functions.Function

object CheckoutIntroVMHandleDeliverySelection2 :
    Function<Long, CheckoutIntroResult.ToggleSplash> {
    override fun apply(t: Long): CheckoutIntroResult.ToggleSplash {
        return CheckoutIntroResult.ToggleSplash(null)
    }
}
