/*
 * Chat intro settings read from JSON: an optional custom greeting, a required list of intro
 * templates, and optional string-keyed maps of localized greetings and template lists.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatIntroSettingsPayload(
    @Json(name = "custom_greeting") val customGreeting: String?,
    @Json(name = "intro_templates") val introTemplates: List<ChatTemplate>,
    @Json(name = "custom_greeting_localized") val localizedCustomGreeting: Map<String, String>?,
    @Json(name = "intro_templates_localized") val localizedIntroTemplates: Map<String, List<ChatTemplate>>?
)
