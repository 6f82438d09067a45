/*
 * Inbox message shape read from JSON: id, the unread flag and created_at are non-null, while body,
 * body_html and subject may be null.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RawInboxMessage constructor(
    @Json(name = "id") val id: Long,
    @Json(name = "unread") val unread: Boolean,
    @Json(name = "body") val body: String?,
    @Json(name = "body_html") val bodyHtml: String?,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "subject") val subject: String?
)
