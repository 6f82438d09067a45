package com.telvaren.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Used as request body to change email.
 */
@JsonClass(generateAdapter = true)
data class ChangeEmailRequest(
    @Json(name = "email") val email: String
)
