/*
 * Request body for sending a verification code, mapping the phone number, optional configuration
 * token and bot-prevention data to snake_case JSON keys.
 */
package com.instacart.shopper.otp.verification.phone

import com.instacart.shopper.otp.verification.BotPreventionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCodeRequest(
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "auth_configuration_token") val configToken: String?,
    @Json(name = "bot_prevention_data") val botPreventionData: BotPreventionData?,
)
