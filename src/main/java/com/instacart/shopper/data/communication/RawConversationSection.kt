/*
 * Titled group of conversations read from JSON; both the title and the conversations list are
 * required and non-null.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawConversationSection constructor(
    @Json(name = "title") val title: String,
    @Json(name = "conversations") val conversations: List<ISRawConversation>
)
