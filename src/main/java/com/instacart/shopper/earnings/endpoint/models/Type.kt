/*
 * Tracker kinds read from the JSON strings earnings, promo and unknown; the first two carry that
 * string as trackingKey, and Unknown has null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class Type(
    val trackingKey: String? = null
) {

    @Json(name = "earnings")
    EarningsTracker(trackingKey = "earnings"),

    @Json(name = "promo")
    PromoTracker(trackingKey = "promo"),

    @DefaultValue
    @Json(name = "unknown")
    Unknown,

}
