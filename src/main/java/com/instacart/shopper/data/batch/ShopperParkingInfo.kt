/*
 * Holds nullable car and parking spot strings with no defaults; Serializable, with JSON mapping
 * through a generated Moshi adapter.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShopperParkingInfo(
    @Json(name = "car_model_and_color") val carInfoString: String?,
    @Json(name = "parking_spot_number") val parkingInfoString: String?
): Serializable
