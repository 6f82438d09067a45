/*
 * Describes a dashboard card button as read from and written to JSON. Every field is optional, and
 * the button is enabled unless the JSON sets enabled otherwise.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardButton(
        val title: String? = null,
        val style: String? = null,
        val url: String? = null,
        val params: Map<String, Any>? = null,
        val confirmation: Confirmation? = null,
        @Json(name = "enabled") val isEnabled: Boolean = true
)
