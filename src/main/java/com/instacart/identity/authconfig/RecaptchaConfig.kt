/*
 * Holds a reCAPTCHA site key together with its type, both as plain strings.
 */
package com.instacart.identity.authconfig

data class RecaptchaConfig(val siteKey: String, val recaptchaType: String)
