/*
 * Holds one numeric id read from JSON, defaulting to 0 when the field is absent.
 */
package com.instacart.shopper.picking.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISIdContainer(
    @Json(name = "id")
    val id: Long = 0
)
