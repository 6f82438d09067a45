/*
 * Models reCAPTCHA outcomes: no result, a token paired with a successful auth config, or an error
 * code and message whose auth config may be absent.
 */
package com.instacart.identity.recaptcha

import com.instacart.identity.authconfig.AuthConfigResult

sealed class RecaptchaResult {

    data object Empty : RecaptchaResult()

    data class Success(
        val token: String,
        val authConfig: AuthConfigResult.Success,
    ) : RecaptchaResult()

    data class Error(
        val code: Int,
        val message: String?,
        val authConfig: AuthConfigResult.Success?,
    ) : RecaptchaResult()
}
