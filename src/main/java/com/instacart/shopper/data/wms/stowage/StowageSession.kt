/*
 * Describes one stowage session as mapped to JSON: a required session id, plus an optional
 * quantity, item, scanned location, desired locations and damaged items.
 */
package com.instacart.shopper.data.wms.stowage

import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except sessionId has a default, so a JSON object may omit it.
 */
@JsonClass(generateAdapter = true)
data class StowageSession(
    @Json(name = "stowageSessionId")
    val sessionId: Long,

    @Json(name = "quantity")
    val quantity: Double? = null,

    @Json(name = "item")
    val productDetails: ProductDetails? = null,

    @Json(name = "location")
    val scannedLocation: ScannedLocation? = null,

    @Json(name = "desiredLocations")
    val desiredLocations: List<DesiredLocation> = emptyList(),

    @Json(name = "damagedItems")
    val damagedItems: List<DamagedItem> = emptyList()
)
