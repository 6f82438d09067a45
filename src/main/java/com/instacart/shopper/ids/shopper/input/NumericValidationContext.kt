/*
 * Bundles the edited text with its rules so each numeric validator takes a single argument.
 */
package com.instacart.shopper.ids.shopper.input

data class NumericValidationContext(
    val newText: String,
    val isDeleting: Boolean,
    val decimalPolicy: DecimalPolicy,
    val totalDigitsLimit: TotalDigitsLimit
)
