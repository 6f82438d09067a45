/*
 * List-row form of an inbox message: it has an unread flag but no HTML body or call-to-action
 * fields, and all five JSON fields are required.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MessageSummary(
    @Json(name = "id") val id: Long,
    @Json(name = "unread") val unread: Boolean,
    @Json(name = "sent_at") val sentAt: Date,
    @Json(name = "subject") val subject: String,
    @Json(name = "importance") val importance: Int
)
