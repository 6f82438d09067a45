/*
 * JSON body with a required signature and four optional coordinate strings that default to null,
 * so a caller may build it with only a signature.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContactRequest(

    @Json(name = "signature") val signature: String,

    @Json(name = "latitude") val latitude: String? = null,

    @Json(name = "longitude") val longitude: String? = null,

    @Json(name = "uncertainty") val uncertainty: String? = null,

    @Json(name = "altitude") val altitude: String? = null
)
