/*
 * Carries a prescription number string mapped to the JSON field rx_number.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrescriptionOrderNumber(
    @Json(name = "rx_number")
    val rxNumber: String
)
