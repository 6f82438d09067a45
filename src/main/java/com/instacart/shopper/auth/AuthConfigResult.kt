/*
 * Models the outcome of loading auth configuration: Empty, Success carrying the token, reCAPTCHA
 * settings and an optional client id, or Error with optional code, message and cause.
 */
package com.instacart.shopper.auth

sealed class AuthConfigResult {
    data object Empty : AuthConfigResult()

    data class Success(
        val authConfigToken: String,
        val recaptchaConfig: RecaptchaConfig,
        val alvotiaClientId: String?
    ) : AuthConfigResult() {
        data class RecaptchaConfig(
            val siteKey: String,
            val recaptchaType: String
        )
    }

    data class Error(
        val code: String? = null,
        val message: String? = null,
        val cause: Throwable? = null
    ) : AuthConfigResult()
}
