/*
 * Moshi JSON wrapper that nests the reCAPTCHA details under "recaptcha_data".
 */
package com.instacart.shopper.otp.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BotPreventionData(
    @Json(name = "recaptcha_data") val recaptchaData: RecaptchaData
)
