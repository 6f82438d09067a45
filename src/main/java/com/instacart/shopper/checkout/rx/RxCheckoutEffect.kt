/*
 * Holds one-shot checkout screen effects. Equality is final and compares only the class, so all
 * FinishRxCheckout instances are equal.
 */
package com.instacart.shopper.checkout.rx

sealed class RxCheckoutEffect {
    class FinishRxCheckout : RxCheckoutEffect()

    final override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    final override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }
}
