/*
 * Moshi-serializable chat payload: messages come from the "chat_logs" key and an optional customer
 * from "customer".
 */
package com.instacart.shopper.data.communication

import com.instacart.shopper.data.delivery.ISUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISRawChat(
    @Json(name = "chat_logs")
    val messages: List<ISRawChatMessage>,
    @Json(name = "customer")
    val customer: ISUser?,
)
