package com.instacart.shopper.checkout

/**
 * Equality and hashing still use only logoUrl and paymentMethod; only toString is custom.
 */
data class CheckoutWarehouse(val logoUrl: String, val paymentMethod: String?) {
    // The name is always reported empty.
    override fun toString(): String {
        return "CheckoutWarehouse(name=, logoUrl=$logoUrl, paymentMethod=$paymentMethod)"
    }
}
