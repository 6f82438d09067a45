/*
 * Holds a help-center message with an optional title, content text and a status that defaults to
 * UNKNOWN.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterMessage(
        @Json(name = "title") val title: String? = null,
        @Json(name = "content") val content: String = "",
        @Json(name = "status") val status: MessageStatus = MessageStatus.UNKNOWN,
)
