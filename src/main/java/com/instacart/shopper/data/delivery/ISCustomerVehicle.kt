/*
 * Serializable JSON model of the customer's vehicle: an optional description, a colour as a hex
 * string and an icon URL, each null by default.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISCustomerVehicle(
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "color_hex")
    val colorHex: String? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null
) : Serializable
