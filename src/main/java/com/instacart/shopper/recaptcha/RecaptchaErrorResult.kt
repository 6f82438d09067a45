package com.instacart.shopper.recaptcha

/**
 * Unlike RecaptchaClientResult.RecaptchaError, both fields here are required non-null strings.
 */
data class RecaptchaErrorResult(val errorCode: String, val errorMessage: String)
