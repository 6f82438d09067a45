/*
 * Declares an empty internal class with no constructor parameters or members.
 */
package com.instacart.shopper.checkout.compliance.instructions

internal class CheckoutComplianceInstructionsRouletteFilterModule
