/*
 * One flag per address field, all false by default; apartment number has none.
 */
package com.instacart.shopper.profile.address

data class AddressInputValidity(
        val streetAddress: Boolean = false,
        val city: Boolean = false,
        val province: Boolean = false,
        val zipCode: Boolean = false
)
