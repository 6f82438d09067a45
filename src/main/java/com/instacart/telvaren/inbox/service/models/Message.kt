/*
 * One full inbox message as it appears in JSON: keys are snake_case, five fields are required, and
 * the call-to-action link and text may be absent or null.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "id") val id: Long,
    @Json(name = "sent_at") val sentAt: Date,
    @Json(name = "subject") val subject: String,
    @Json(name = "body_html") val bodyHtml: String,
    @Json(name = "importance") val importance: Int,
    @Json(name = "cta_link") val ctaLink: String?,
    @Json(name = "cta_text") val ctaText: String?
)
