package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of the weeks before a date: the landing screen appends previousWeeklyEarnings and
 * stops paging when hasMore is false.
 */
@JsonClass(generateAdapter = true)
data class ISPreviousWeeklyEarning(
    @Json(name = "previous_weekly_earnings") val previousWeeklyEarnings: List<ISWeeklyEarning> = emptyList(),
    @Json(name = "has_more") val hasMore: Boolean = false
)
