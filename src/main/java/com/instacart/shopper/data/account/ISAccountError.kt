/*
 * Holds an error payload read from JSON: an optional message, an optional list of per-field
 * validation errors and an optional signup blocker, any of which may be null.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISAccountError(
        @Json(name = "error_message") val errorMessage: String?,
        @Json(name = "validation_errors") val validationErrors: List<ISAccountValidationError>?,
        @Json(name = "signup_blocker") val signupBlocker: SignupBlocker?
)
