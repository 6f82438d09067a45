/*
 * Pairs an optional live agent chat vendor with an optional URL, each null when the JSON omits it.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAgentChat(
  @Json(name = "vendor") val vendor: LiveAgentChatVendor? = null,
  @Json(name = "url") val url: String? = null
)
