/*
 * Models a reCAPTCHA client fetch as either a usable client or an error code with message.
 */
package com.instacart.shopper.recaptcha

import com.google.android.recaptcha.RecaptchaClient

sealed class RecaptchaClientFetchResult {
    data class Success(val client: RecaptchaClient) : RecaptchaClientFetchResult()
    data class Error(val errorCode: String, val errorMessage: String) : RecaptchaClientFetchResult()
}
