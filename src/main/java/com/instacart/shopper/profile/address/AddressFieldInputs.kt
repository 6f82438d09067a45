/*
 * Holds the address form's raw field values; only apartmentNumber may be null.
 */
package com.instacart.shopper.profile.address

data class AddressFieldInputs(
    val streetAddress: String = "",
    val apartmentNumber: String? = null,
    val city: String = "",
    val province: Province = Province(),
    val zipCode: String = ""
)
