/*
 * Holds a form input's text and an optional error message.
 */
package com.instacart.shopper.login.utils

data class FormField(
    val value: String = "",
    val error: String? = null,
) {
    val hasError = error != null

    /**
     * Prints only the value's length, never the entered text.
     */
    override fun toString(): String {
        return "FormField(valueSize=${value.length}, error=$error)"
    }
}
