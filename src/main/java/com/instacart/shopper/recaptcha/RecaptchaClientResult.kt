/*
 * Models the outcome of obtaining a reCAPTCHA client. Empty holds nothing, RecaptchaError holds an
 * optional code, message and config, and Data holds a client with the config it was built from.
 */
package com.instacart.shopper.recaptcha

import com.google.android.recaptcha.RecaptchaClient
import com.instacart.shopper.auth.AuthConfigResult

sealed class RecaptchaClientResult {
  data object Empty : RecaptchaClientResult()

  data class RecaptchaError(
    val code: String? = null,
    val message: String? = null,
    val recaptchaConfig: AuthConfigResult.Success? = null,
  ) : RecaptchaClientResult()

  data class Data(
    val recaptchaClient: RecaptchaClient,
    val recaptchaConfig: AuthConfigResult.Success,
  ) : RecaptchaClientResult()

}
