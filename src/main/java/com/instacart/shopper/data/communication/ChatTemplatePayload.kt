/*
 * Groups the chat templates sent in one payload: an optional greeting, a required intro list and
 * four lists that may be null, each mapped to its JSON key by @Json.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatTemplatePayload(
    @Json(name = "custom_greeting") val greeting: String?,
    @Json(name = "intro_templates") val introTemplates: List<ChatTemplate>,
    @Json(name = "generic_confirmation") val genericConfirmation: List<ChatTemplate>?,
    @Json(name = "no_customer_response") val noCustomerResponse: List<ChatTemplate>?,
    @Json(name = "almost_done") val almostDone: List<ChatTemplate>?,
    @Json(name = "fraud_prevention") val fraudPreventionResponse: List<ChatTemplate>?)
