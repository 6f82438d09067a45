/*
 * Label and enabled state for a primary button.
 */
package com.instacart.shopper.lfw

data class LfwPrimaryButton(
    val text: String,
    val isEnabled: Boolean
)
