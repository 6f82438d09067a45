/*
 * Holds the client provider and IO dispatcher used for direct reCAPTCHA execution.
 */
package com.instacart.shopper.recaptcha

import kotlinx.coroutines.CoroutineDispatcher

class RecaptchaVerifierImpl(
  val recaptchaClientProvider: RecaptchaClientProvider,
  val ioDispatcher: CoroutineDispatcher
)
