/*
 * Holds a warehouse street, city, state and zip code, with zipCode read from zip_code.
 */
package com.instacart.shopper.schedule.models.pastshifts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehouseLocation(
    val street: String,
    val city: String,
    val state: String,
    @Json(name = "zip_code")
    val zipCode: String
)
