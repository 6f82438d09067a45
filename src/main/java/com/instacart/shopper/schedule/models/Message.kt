/*
 * Holds one optional text, mapped by Moshi to the JSON key "message".
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name="message") val message: String?
)
