/*
 * Wraps the outcome of a reCAPTCHA client fetch. Unlike AuthConfigResult.Error, its error always
 * carries both a code and a message.
 */
package com.instacart.identity.model

import com.instacart.identity.authconfig.AuthConfigResult

sealed class RecaptchaClientFetchResult {
    data object Empty : RecaptchaClientFetchResult()

    data class Success(
        val authConfigResult: AuthConfigResult.Success
    ) : RecaptchaClientFetchResult()

    data class Error(
        val code: Int,
        val error: String
    ) : RecaptchaClientFetchResult()
}
