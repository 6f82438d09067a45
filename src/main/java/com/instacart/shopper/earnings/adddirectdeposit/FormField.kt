/*
 * Pairs a form input's text with an optional error message.
 */
package com.instacart.shopper.earnings.adddirectdeposit

data class FormField(
    val value: String = "",
    val error: String? = null
)
