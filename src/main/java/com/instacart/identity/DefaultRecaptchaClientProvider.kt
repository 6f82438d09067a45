package com.instacart.identity

/**
 * Provides reCAPTCHA clients to RecaptchaClientDelegate.
 */
internal class DefaultRecaptchaClientProvider
