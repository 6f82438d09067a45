/*
 * Results in the MviResult hierarchy for password login, one per input or outcome, with
 * LoginResponse carrying both form fields and any error.
 */
package com.instacart.shopper.login.password

import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.FormField
import com.instacart.shopper.mvi.MviResult

sealed class PasswordLoginResult : MviResult(){
    data class ScreenLoad(
        val sessionId: String? = null,
        val supportedCountries: Map<String, Country>? = null,
        val currentCountry: Country? = null
    ) : PasswordLoginResult() {
        /**
         * Prints only a masked session id, so logging this result never shows the id or the
         * countries.
         */
        override fun toString(): String = "ScreenLoad(sessionId=masked)"
    }

    object CountryClicked: PasswordLoginResult()

    data class CountryChanged(val country: Country) : PasswordLoginResult()

    data class PhoneInputChanged(val phone: String) : PasswordLoginResult()

    data class PasswordInputChanged(val password: String) : PasswordLoginResult() {
        /**
         * Masks the password so logging this result does not print it.
         */
        override fun toString(): String = "PasswordInputChanged(password=masked)"
    }

    class CreateAccountClicked : PasswordLoginResult()

    class ForgotPasswordClicked : PasswordLoginResult()

    class ContactSupport : PasswordLoginResult()

    data class LoginResponse(
        val phone: FormField,
        val password: FormField,
        val error: Throwable?
    ) : PasswordLoginResult()

}
