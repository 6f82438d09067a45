/*
 * Holds a driver's parking spot number and vehicle description, both optional and null by default;
 * the class is Serializable.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DriverVehicle(
    @Json(name = "parking_spot_number") val parkingSpotNumber: String? = null,
    @Json(name = "make_model_color") val makeModelColor: String? = null,
) : Serializable
