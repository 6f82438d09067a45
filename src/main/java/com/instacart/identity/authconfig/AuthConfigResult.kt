/*
 * Models an auth config fetch as one of three cases: empty, a success carrying a token and
 * reCAPTCHA settings, or an error.
 */
package com.instacart.identity.authconfig

sealed class AuthConfigResult {
    data object Empty : AuthConfigResult()

    data class Success(
        val authConfigToken: String,
        val recaptchaConfig: RecaptchaConfig,
        val alvotiaClientId: String?
    ) : AuthConfigResult()

    /**
     * All fields default to null, so Error() with no arguments is valid.
     */
    data class Error(
        val code: Int? = null,
        val message: String? = null,
        val cause: Throwable? = null
    ) : AuthConfigResult()
}
