/*
 * Holds screen state, where isLoading starts true and drives the scaffold's loading indicator.
 */
package com.instacart.shopper.checkout.self.padding.sms

data class State(
    val isLoading: Boolean = true
)
