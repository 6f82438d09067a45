/*
 * Defines the MviResult outcomes of the SMS login flow as one sealed hierarchy. Some results share
 * names with LoginEvent cases such as ScreenLoad, PhoneNumberChanged and CountryClicked, while
 * others report SMS verification, failures, navigation targets and button-visibility effects.
 * Results holding a phone number or session id override toString to mask it.
 */
package com.instacart.shopper.login.sms

import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.mvi.MviResult

sealed class LoginResult : MviResult() {
    data class ScreenLoad(
        val sessionId: String? = null,
        val supportedCountries: Map<String, Country>? = null,
        val currentCountry: Country? = null
    ) : LoginResult() {
        /**
         * Prints neither the session id nor the country fields, so the output is the same fixed
         * text for every instance.
         */
        override fun toString(): String {
            return "ScreenLoad(sessionId=masked)"
        }
    }

    data class PhoneNumberChanged(val phone: String) : LoginResult() {
        override fun toString(): String {
            return "PhoneNumberChanged(phone=masked)"
        }
    }

    object CountryClicked : LoginResult()

    data class CountryChanged(val country: Country) : LoginResult()

    data class SmsVerification(
        val phone: String,
        val isSignupFlow: Boolean,
        val fromResend: Boolean,
        val showSupportMenuItem: Boolean,
        val nextCodeAtUnixSec: Long
    ) : LoginResult() {
        /**
         * Masks the phone but prints fromResend, showSupportMenuItem and nextCodeAtUnixSec as they
         * are.
         */
        override fun toString(): String {
            return "SmsVerification(phone=masked, fromResend=${fromResend}, showSupportMenuItem=$showSupportMenuItem)," +
                    "nextCodeAtUnixSec=$nextCodeAtUnixSec"
        }
    }

    class LoginSuccessful : LoginResult()

    /**
     * A plain class with hand-written equals and hashCode, so equality covers phone, errorMessage
     * and error. Throwable does not override equals, so two failures match only when they hold the
     * same error instance.
     */
    class SmsLoginFailure(val phone: String, val errorMessage: String?, val error: Throwable?) : LoginResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SmsLoginFailure) return false
            return phone == other.phone && error == other.error && errorMessage == other.errorMessage
        }

        override fun hashCode(): Int {
            // Mixes the three fields with multiplier 31 and uses 0 for a null field. With both
            // nullable fields null, the result is phone.hashCode() * 961, so values that are equal
            // under equals get the same hash.
            var result = phone.hashCode()
            result = result * 31 + (error?.hashCode() ?: 0)
            result = result * 31 + (errorMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Labels itself "LoginFailure" and leaves errorMessage out of the text.
            return "LoginFailure(phone=masked, error=$error)"
        }
    }

    data class LoginWithPassword(val phone: String) : LoginResult() {
        override fun toString(): String {
            return "LoginWithPassword(phone=masked)"
        }
    }

    class ChangePhoneNumber : LoginResult()

    class LoginWithEmail : LoginResult()

    class CreateAccount : LoginResult()

    class ContactSupport : LoginResult()

    class ShowPasskeyLoginButton : LoginResult()

    /**
     * [showFailureMessage] tells whether a failure message should be shown.
     */
    class PasskeyLoginFailure(val showFailureMessage : Boolean = true) : LoginResult()

    /**
     * Effect for showing or hiding the 'Log in with email' button.
     */
    data class ShowLoginWithEmailButton(
        val showLoginWithEmailOption: Boolean = true
    ) : LoginResult()

    /**
     * Carries a relative count in seconds, unlike the absolute Unix time in SmsVerification.
     */
    data class UpdateResendCodeContent(
        val secondsUntilNextCode: Long
    ) : LoginResult()
}
