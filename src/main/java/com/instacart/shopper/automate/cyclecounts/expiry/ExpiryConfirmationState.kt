/*
 * Screen state, whose defaults show loading, a disabled submit button, no expirations and no unit
 * text.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

data class ExpiryConfirmationState(
    val isLoading: Boolean = true,
    val isSubmitEnabled: Boolean = false,
    val expirations: List<Expiration> = listOf(),
    val units: Double? = null
)
