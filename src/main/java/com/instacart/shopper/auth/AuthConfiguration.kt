package com.instacart.shopper.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the auth_configuration response; only alvotia_client_id may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class AuthConfiguration(
    @Json(name = "recaptcha_configuration") val recaptchaConfiguration: RecaptchaConfiguration,
    @Json(name = "auth_configuration_token") val authConfigurationToken: String,
    @Json(name = "alvotia_client_id") val alvotiaClientId: String?
)
