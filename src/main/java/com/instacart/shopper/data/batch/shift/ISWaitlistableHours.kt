/*
 * Holds a title, subtitle, time_zone string and list of ISWaitlistableHour entries, all non-null,
 * mapped from JSON; Serializable.
 */
package com.instacart.shopper.data.batch.shift

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISWaitlistableHours(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "time_zone")
    val timeZone: String,
    @Json(name = "hours")
    val hours: List<ISWaitlistableHour>
) : Serializable
