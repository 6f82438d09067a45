/*
 * Stored shape of the low-demand filter setting; the @Json names are the keys written to JSON.
 */
package com.instacart.shopper.map.filter.rule.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class MapFileState(
    @Json(name = "low_demand_store_are_hidden")
    val areLowDemandStoresHidden: Boolean,
    @Json(name = "updated_at")
    val updatedAt: Date,
)
