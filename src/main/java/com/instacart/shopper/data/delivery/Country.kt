/*
 * Lists the supported countries, each with a display-name string resource and its two- and
 * three-letter codes, and reads them from JSON by the two-letter code.
 */
package com.instacart.shopper.data.delivery

import androidx.annotation.StringRes
import com.instacart.shopper.data.R
import com.squareup.moshi.Json

enum class Country(@StringRes val displayName: Int, val iso2Code: String, val iso3Code: String) {
    @Json(name = "US")
    UnitedStates(R.string.united_states, "US", "USA"),

    @Json(name = "CA")
    Canada(R.string.canada, "CA", "CAN"),

    @Json(name = "AU")
    Australia(R.string.australia, "AU", "AUS");

    companion object
}
