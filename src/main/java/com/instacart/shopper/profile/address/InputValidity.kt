/*
 * Per-field validity flags; each defaults to false, and ValidatedStateSupplier sets a flag true
 * when that input isn't blank.
 */
package com.instacart.shopper.profile.address

data class InputValidity(
    val streetAddress: Boolean = false,
    val city: Boolean = false,
    val state: Boolean = false,
    val zipCode: Boolean = false
)
