/*
 * Holds a location's numeric id, name and address, all three required and non-null when read from
 * JSON.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehouseLocation(
   @Json(name = "id") val id: Long,
   @Json(name = "name") val name: String,
   @Json(name = "address") val address: String
)
