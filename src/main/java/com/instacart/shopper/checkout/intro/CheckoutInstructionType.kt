/*
 * Checkout modes, each tied to a string key; UNKNOWN has no key.
 */
package com.instacart.shopper.checkout.intro

enum class CheckoutInstructionType(val key: String?) {

    SELF("self_checkout"),
    CASHIER("cashier_checkout"),
    UNKNOWN(null);

    /**
     * Toggles between self and cashier checkout; UNKNOWN maps to itself.
     */
    fun switch(): CheckoutInstructionType {
        return when (this) {
            SELF -> CASHIER
            CASHIER -> SELF
            UNKNOWN -> UNKNOWN
        }
    }
}
