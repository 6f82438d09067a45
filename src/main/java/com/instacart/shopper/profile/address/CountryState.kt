/*
 * A state's name and abbreviation, both required; Moshi reads and writes them under the same JSON
 * keys through CountryStateJsonAdapter.
 */
package com.instacart.shopper.profile.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryState(
        @Json(name = "name") val name: String,
        @Json(name = "abbreviation") val abbreviation: String
)
