/*
 * Holds the whole state of the phone-number login screen as one immutable value with a default for
 * every field, so a fresh screen is LoginState() and each change is made with copy.
 */
package com.instacart.shopper.login.sms

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.login.utils.Country

/**
 * Only toString is replaced; the generated equals, hashCode and copy still use all twenty fields,
 * so states differing only in phoneNumber compare unequal.
 */
data class LoginState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val sessionId: String? = null,
    val supportedCountries: Map<String, Country> = emptyMap(),
    val currentCountry: Country = Country(0),
    val passkeyIcon: Int? = null,
    val phoneNumber: String? = null,
    val loginError: Throwable? = null,
    val loginErrorMessage: String? = null,
    val showSmsVerification: Boolean = false,
    val codeSentPhoneNumber: String? = null,
    val smsVerificationError: String? = null,
    val showInAppSupportMenuItem: Boolean = false,
    val sheetSpec: SheetDelegate? = null,
    val showLoginWithEmailOtpOption: Boolean = false,
    val resendCodeContent: ResendCodeContent? = null,
    val onlySmsLoginOption: Boolean = false,
    val isSignupFlow: Boolean = false,
    val isGdprLogin: Boolean = false,
    val verificationInfoMessage: String? = null
) {
    // Keeps the phone number and other fields out of logs
    override fun toString(): String {
        // The phone part is a fixed word, never read from phoneNumber; error still prints through
        // its own toString.
        return "LoginState(isLoading=$isLoading, error=$error, phone=masked)"
    }
}
