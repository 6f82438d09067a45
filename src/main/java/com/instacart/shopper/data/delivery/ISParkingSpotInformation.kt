/*
 * Parking spot number and description, both nullable and defaulting to null, mapped to snake_case
 * JSON keys by a generated adapter.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISParkingSpotInformation(@Json(name = "parking_spot_number") val parkingSpotNumber: String? = null,
                                    @Json(name = "parking_spot_description") val parkingSpotDescription: String? = null)
