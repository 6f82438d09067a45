/*
 * Bundles a button's label, its code-request event, and transition flag.
 */
package com.instacart.shopper.security.verification

data class ButtonState(
    val label: Int,
    val event: VerificationEvent.CodeRequest,
    val isTransitioning: Boolean
)
