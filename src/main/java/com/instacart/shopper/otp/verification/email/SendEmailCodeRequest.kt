/*
 * Request body for sending an email code; previous_sid must be passed explicitly, while the
 * configuration token and bot prevention data default to null.
 */
package com.instacart.shopper.otp.verification.email

import com.instacart.shopper.otp.verification.BotPreventionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendEmailCodeRequest(
    @Json(name = "email") val email: String,
    @Json(name = "previous_sid") val previousSid: String?,
    @Json(name = "auth_configuration_token") val configToken: String? = null,
    @Json(name = "bot_prevention_data") val botPreventionData: BotPreventionData? = null,
)
