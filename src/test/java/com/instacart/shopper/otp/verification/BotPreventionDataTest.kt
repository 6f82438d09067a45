/*
 * Tests two RecaptchaResult extensions: the bot prevention data a code request sends, and the auth
 * config token. Success sends its token as recaptchaResponse, while an error sends its code and
 * message as recaptchaError. In both, a blank site key or type becomes a placeholder constant.
 * Empty sends nothing, and the token comes from whichever config the result carries, or is null
 * without one.
 */
package com.instacart.shopper.otp.verification

import com.instacart.shopper.auth.AuthConfigResult
import com.instacart.shopper.recaptcha.RecaptchaResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What a sign-in code request sends as bot prevention data for each reCAPTCHA outcome.
 */
@RunWith(RobolectricTestRunner::class)
class BotPreventionDataTest {

    /**
     * A Success auth config with a fixed token; only siteKey and type vary, and alvotiaClientId is
     * null.
     */
    private fun config(siteKey: String, type: String) = AuthConfigResult.Success(
        authConfigToken = "auth-config-token",
        recaptchaConfig = AuthConfigResult.Success.RecaptchaConfig(siteKey = siteKey, recaptchaType = type),
        alvotiaClientId = null,
    )

    @Test
    fun successSendsTheTokenAndFillsBlankSettings() {
        // The empty site key must come out as the site-key placeholder, while "ENTERPRISE" passes
        // through as the type.
        val result = RecaptchaResult.Success("captcha-token", config(siteKey = "", type = "ENTERPRISE"))

        assertEquals(
            BotPreventionData(
                RecaptchaData(
                    type = "ENTERPRISE",
                    siteKey = "RECAPTCHA_SITE_KEY_UNKNOWN",
                    recaptchaResponse = RecaptchaResponse("captcha-token"),
                )
            ),
            result.toBotPreventionData(),
        )
        assertEquals("auth-config-token", result.toAuthRecaptchaConfig())
    }

    @Test
    fun errorWithoutConfigOrDetailsSendsPlaceholders() {
        // No config, so both type and site key get placeholders; the null code becomes "0" and the
        // null message becomes "".
        val result = RecaptchaResult.RecaptchaError(code = null, message = null, recaptchaConfig = null)

        assertEquals(
            BotPreventionData(
                RecaptchaData(
                    type = "RECAPTCHA_TYPE_UNKNOWN",
                    siteKey = "RECAPTCHA_SITE_KEY_UNKNOWN",
                    recaptchaError = RecaptchaError(code = "0", message = ""),
                )
            ),
            result.toBotPreventionData(),
        )
        // Without a config there is no auth config token.
        assertNull(result.toAuthRecaptchaConfig())
    }

    @Test
    fun errorKeepsItsConfigAndEmptySendsNothing() {
        // The type " " is blank and gets replaced; the site key "site" and the code and message
        // are kept as given.
        val error = RecaptchaResult.RecaptchaError("7", "network", config(siteKey = "site", type = " "))

        assertEquals(
            RecaptchaData(
                type = "RECAPTCHA_TYPE_UNKNOWN",
                siteKey = "site",
                recaptchaError = RecaptchaError("7", "network"),
            ),
            error.toBotPreventionData()?.recaptchaData,
        )
        // The error still carries its config, so its token is returned.
        assertEquals("auth-config-token", error.toAuthRecaptchaConfig())

        // Empty yields null from both extensions.
        assertNull(RecaptchaResult.Empty.toBotPreventionData())
        assertNull(RecaptchaResult.Empty.toAuthRecaptchaConfig())
    }
}
