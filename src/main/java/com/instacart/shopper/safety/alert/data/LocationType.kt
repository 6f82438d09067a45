/*
 * Moshi maps the lowercase JSON strings warehouse, incident, business and residential to these
 * constants.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.Json

enum class LocationType {
    @Json(name = "warehouse") WAREHOUSE,
    @Json(name = "incident") INCIDENT,
    @Json(name = "business") BUSINESS,
    @Json(name = "residential") RESIDENTIAL
}
