/*
 * Moshi model for a JSON object holding the list under first_warehouse_logos.
 */
package com.instacart.shopper.api.orientation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISFirstWarehousesWrapper(
    @Json(name = "first_warehouse_logos")
    val firstWarehouseLogos: List<String>
)
