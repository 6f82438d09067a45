/*
 * Moshi JSON model of the reCAPTCHA used, with type and site key, plus either a response or an
 * error; the unused one defaults to null.
 */
package com.instacart.shopper.otp.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecaptchaData(
    @Json(name = "type") val type: String?,
    @Json(name = "site_key")  val siteKey: String?,
    @Json(name = "response") val recaptchaResponse: RecaptchaResponse? = null,
    @Json(name = "error") val recaptchaError: RecaptchaError? = null
)
