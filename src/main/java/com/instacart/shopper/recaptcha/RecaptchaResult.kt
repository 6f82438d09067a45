package com.instacart.shopper.recaptcha

import com.instacart.shopper.auth.AuthConfigResult

/**
 * Represents the result of a reCAPTCHA evaluation.
 *
 * This sealed class defines the possible outcomes of invoking the reCAPTCHA API,
 * ensuring that each scenario is explicitly handled.
 */
public sealed class RecaptchaResult {

  /**
   * Represents a successful reCAPTCHA execution that returns a valid token.
   *
   * @property recaptchaToken The reCAPTCHA token for verification.
   * @property recaptchaConfig Configuration data required for the reCAPTCHA request.
   */
  public data class Success(
    val recaptchaToken: String,
    val recaptchaConfig: AuthConfigResult.Success,
  ) : RecaptchaResult()

  /**
   * Represents an empty reCAPTCHA execution that returns nothing.
   */
  public data object Empty : RecaptchaResult()

  /**
   * Represents a reCAPTCHA execution that fails with an error.
   *
   * @property code The error code of the failure.
   * @property message The error message describing the failure.
   * @property recaptchaConfig The reCAPTCHA configuration that was used, if available.
   */
  public data class RecaptchaError(
    val code: String?,
    val message: String?,
    val recaptchaConfig: AuthConfigResult.Success?,
  ) : RecaptchaResult()
}
