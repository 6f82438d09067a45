/*
 * Holds a postal address as five optional Strings. isValid requires a non-empty street, city,
 * state and ZIP code and ignores the apartment number.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISAddress(
    @Json(name = "street_address")
    val streetAddress: String? = null,

    @Json(name = "apartment_number")
    val apartmentNumber: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "state")
    val state: String? = null,

    @Json(name = "zip_code")
    val zipCode: String? = null
) : Serializable {
    /** Property form of [isValid], as callers read it. */
    val isValid: Boolean
        /**
         * The JvmName gives this getter a JVM name that differs from the isValid() method, which
         * would otherwise clash with it.
         */
        @JvmName("isValidValue") get() = isValid()

    fun isValid(): Boolean {
        // Example: street, city and state filled in but zipCode set to an empty string gives
        // false.
        return !streetAddress.isNullOrEmpty() && !city.isNullOrEmpty() &&
                !state.isNullOrEmpty() && !zipCode.isNullOrEmpty()
    }
}
