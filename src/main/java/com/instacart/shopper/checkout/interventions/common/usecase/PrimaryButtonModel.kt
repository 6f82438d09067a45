/*
 * Wraps the plain string label shown on a primary button.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

data class PrimaryButtonModel(
    val text: String
)
