/*
 * By default the screen starts out loading, with no text and no error.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

data class BypassEligibilityCheckState(
    val isLoading: Boolean = true,
    val loadingText: String? = null,
    val throwable: Throwable? = null
)
