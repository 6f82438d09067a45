package com.instacart.shopper.store_status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first five fields are required; action and link become null when absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class Issue(
    @Json(name = "title")
    val title: String,
    @Json(name  = "icon")
    val icon: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "started_at")
    val startedAt: String,
    @Json(name = "action")
    val action: String? = null,
    @Json(name = "link")
    val link: String? = null
)
