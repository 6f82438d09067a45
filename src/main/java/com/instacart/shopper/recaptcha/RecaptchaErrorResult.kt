package com.instacart.shopper.recaptcha

import com.google.android.recaptcha.RecaptchaException

/**
 * Unlike RecaptchaClientResult.RecaptchaError, both fields here are required non-null strings.
 */
data class RecaptchaErrorResult(val errorCode: String, val errorMessage: String)

/**
 * A reCAPTCHA failure keeps its error code and message; any other throwable maps to code "0" and
 * its message, or empty.
 */
fun Throwable.handleRecaptchaException(): RecaptchaErrorResult =
    if (this is RecaptchaException) {
        RecaptchaErrorResult(errorCode.errorCode.toString(), errorCode.errorMessage)
    } else {
        RecaptchaErrorResult("0", message.orEmpty())
    }
