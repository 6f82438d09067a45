/*
 * Holds one associate metric row (its name, team average and current value), all strings
 * defaulting to empty.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerPickMetricsAssociateMetric(
    @Json(name = "metric_name") val metricName: String = "",
    @Json(name = "team_average") val teamAverage: String = "",
    @Json(name = "current_value") val currentValue: String = ""
)
