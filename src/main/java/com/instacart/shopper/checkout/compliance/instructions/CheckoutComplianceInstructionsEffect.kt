/*
 * Declares the screen's sealed effect type; no subtypes are defined here.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.mvi.MviEffect

sealed class CheckoutComplianceInstructionsEffect: MviEffect()
