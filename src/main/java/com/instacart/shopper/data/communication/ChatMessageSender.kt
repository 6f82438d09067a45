/*
 * Sender of a chat message, parsed from JSON: a required numeric id plus an optional name, name
 * parts, description and avatar URL string.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageSender(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "avatar_url") val avatarUrl: String?
)
