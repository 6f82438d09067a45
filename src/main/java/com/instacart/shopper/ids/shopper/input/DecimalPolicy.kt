/*
 * Says whether numeric input allows a decimal point, and how many digits may follow it.
 */
package com.instacart.shopper.ids.shopper.input

sealed interface DecimalPolicy {
    data object IntegersOnly : DecimalPolicy
    data class AllowDecimals(val maxPlaces: Int) : DecimalPolicy
}
