/*
 * Moshi-decoded reCAPTCHA settings; both fields are non-null without defaults, so a missing or
 * null key fails decoding.
 */
package com.instacart.shopper.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecaptchaConfiguration(
    @Json(name = "site_key") val siteKey: String,
    @Json(name = "type") val type: String,
)
