package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.checkout.bypass.ui.BypassCheckoutInstructionSpec

/**
 * Holds what the bypass checkout screen shows. The defaults give a state that is not loading and
 * empty until data arrives.
 */
data class BypassCheckoutState(
    val isLoading: Boolean = false,
    val data: BypassCheckoutData? = null,
    val instructionSpecs: List<BypassCheckoutInstructionSpec> = emptyList()
)
