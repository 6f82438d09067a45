/*
 * Lists the stages of setting up a reCAPTCHA client, with Initialized holding the client result
 * and Failed its error.
 */
package com.instacart.shopper.recaptcha

sealed class RecaptchaInitializationState {
  data object Uninitialized : RecaptchaInitializationState()
  data object Initializing : RecaptchaInitializationState()
  data class Initialized(val client: RecaptchaClientResult) : RecaptchaInitializationState()
  data class Failed(val error: RecaptchaClientResult.RecaptchaError) : RecaptchaInitializationState()
}
