/*
 * Top-level JSON payload holding inbox messages and conversation sections; each list defaults to
 * empty when absent.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawCommunication constructor(
    @Json(name = "inbox") val inbox: List<RawInboxMessage> = emptyList(),
    @Json(name = "sections") val sections: List<RawConversationSection> = emptyList()
)
