/*
 * Normalizes typed phone input to "+" form, adding the calling code unless it is already there.
 * For example, "(555) 123" with code 1 gives "+1555123".
 */
package com.instacart.shopper.login.utils

internal fun withRegion(input: String, country: Country): String {
    val digitsOnly = input.filter { it.isDigit() }.removePrefix("0")

    return if (digitsOnly.startsWith(country.callingCode.toString())) {
        "+$digitsOnly"
    } else {
        "+${country.callingCode}$digitsOnly"
    }
}
