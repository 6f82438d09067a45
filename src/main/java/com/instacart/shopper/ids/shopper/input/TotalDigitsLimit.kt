/*
 * Caps how many digits numeric input may hold, with the decimal point not counted.
 */
package com.instacart.shopper.ids.shopper.input

sealed interface TotalDigitsLimit {
    data object NoLimit : TotalDigitsLimit
    data class Limit(val max: Int) : TotalDigitsLimit
}
