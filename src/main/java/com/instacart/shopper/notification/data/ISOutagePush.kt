/*
 * Holds an outage push's title, message and status, each an empty string when absent.
 */
package com.instacart.shopper.notification.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISOutagePush(
    @Json(name = "title") val title: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "status") val status: String = ""
)
