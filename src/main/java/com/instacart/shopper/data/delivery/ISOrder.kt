/*
 * Holds an order decoded from JSON by a Moshi-generated adapter; each field has a default, so
 * absent keys leave id 0, isWhitelabel false and the rest null.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISOrder(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "driver_key") val driverKey: String? = null,
    @Json(name = "street_name") val streetName: String? = null,
    @Json(name = "user") val user: ISUser? = null,
    @Json(name = "shopper_instructions") val shopperInstructions: String? = null,
    @Json(name = "is_whitelabel") val isWhitelabel: Boolean = false
) : Serializable
