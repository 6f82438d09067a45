/*
 * Holds the push id the server returns for a test notification, read from the push_id field.
 */
package com.instacart.shopper.app.health

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushCheckData(
    @Json(name = "push_id") val pushId: String
)
