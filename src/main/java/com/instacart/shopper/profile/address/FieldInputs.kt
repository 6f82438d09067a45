package com.instacart.shopper.profile.address

/**
 * Text currently entered into the address fields.
 * This is not necessarily a validated address.
 */
data class FieldInputs(
    val streetAddress: String = "",
    val apartmentNumber: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = ""
)
