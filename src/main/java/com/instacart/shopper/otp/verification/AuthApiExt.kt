/*
 * Turns a RecaptchaResult into the values an auth request carries: the auth config token, and a
 * BotPreventionData payload with either the recaptcha token or the error details.
 */
package com.instacart.shopper.otp.verification

import com.instacart.shopper.recaptcha.RecaptchaResult

/**
 * Empty gives null, while an error result still yields the token whenever its optional config is
 * present.
 */
fun RecaptchaResult.toAuthRecaptchaConfig(): String? {
    return when (this) {
        is RecaptchaResult.Empty -> null
        is RecaptchaResult.Success -> recaptchaConfig.authConfigToken
        is RecaptchaResult.RecaptchaError -> recaptchaConfig?.authConfigToken
    }
}

/**
 * Success fills the response and leaves the error null; failure does the reverse, so exactly one
 * of them is set for non-empty results.
 */
fun RecaptchaResult.toBotPreventionData(): BotPreventionData? {
    return when (this) {
        is RecaptchaResult.Empty -> null
        is RecaptchaResult.Success ->
            BotPreventionData(
                RecaptchaData(
                    type = this.recaptchaConfig.recaptchaConfig.recaptchaType.ifBlank { "RECAPTCHA_TYPE_UNKNOWN" },
                    siteKey = this.recaptchaConfig.recaptchaConfig.siteKey.ifBlank { "RECAPTCHA_SITE_KEY_UNKNOWN" },
                    recaptchaResponse = RecaptchaResponse(
                      token = this.recaptchaToken
                    )
                )
            )
        is RecaptchaResult.RecaptchaError -> {
            // Missing or blank config fields get the same placeholders as success, a null code
            // becomes "0" and a null message becomes "", because RecaptchaError requires non-null
            // strings.
            BotPreventionData(
                RecaptchaData(
                    type = this.recaptchaConfig?.recaptchaConfig?.recaptchaType?.ifBlank { "RECAPTCHA_TYPE_UNKNOWN" } ?: "RECAPTCHA_TYPE_UNKNOWN",
                    siteKey = this.recaptchaConfig?.recaptchaConfig?.siteKey?.ifBlank { "RECAPTCHA_SITE_KEY_UNKNOWN" } ?: "RECAPTCHA_SITE_KEY_UNKNOWN",
                    recaptchaError = RecaptchaError(
                      code = this.code ?: "0",
                      message = this.message ?: ""
                    )
                )
            )
        }
    }
}
