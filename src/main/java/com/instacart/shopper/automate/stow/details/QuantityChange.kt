/*
 * A requested counter change: one step up or down, or a typed value.
 */
package com.instacart.shopper.automate.stow.details

sealed interface QuantityChange {
    object Increment : QuantityChange
    object Decrement : QuantityChange
    data class Manual(val newValue: Int) : QuantityChange
}
