/*
 * Holds an optional toolbar title and an optional card list, both null by default.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISPerfMetricsScreenData(
        @Json(name = "title") val toolbarTitle: String? = null,
        @Json(name = "cards") val cards: List<ISPerfMetricsCard>? = null
)
