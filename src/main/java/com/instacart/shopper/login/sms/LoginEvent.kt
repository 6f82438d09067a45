/*
 * Defines the events the SMS login screen emits, as one sealed MviEvent hierarchy so handlers can
 * match on every case. Events that carry a phone number or code override toString to mask those
 * values, and the remaining events are either data holders or marker types.
 */
package com.instacart.shopper.login.sms

import android.content.Context

import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.mvi.MviEvent

sealed class LoginEvent : MviEvent() {
    /**
     * A plain class rather than an object, so each instance equals only itself, unlike singletons
     * such as CountryClicked.
     */
    class ScreenLoad : LoginEvent()

    data class PhoneNumberChanged(val phone: String) : LoginEvent() {
        override fun toString(): String {
            // Reveals only the digit count, for example "PhoneNumberChanged(phoneSize=10)", never
            // the digits.
            return "PhoneNumberChanged(phoneSize=${phone.length})"
        }
    }

    object CountryClicked : LoginEvent()

    data class CountrySelected(val country: Country) : LoginEvent()

    data class LoginClicked(val phone: String) : LoginEvent() {
        override fun toString(): String {
            return "LoginClicked(phone=masked)"
        }
    }

    data class OnCodeEntered(val code: String, val phone: String) : LoginEvent() {
        override fun toString(): String {
            return "OnCodeEntered(code=masked, phone=masked)"
        }
    }

    data class ResendCodeClicked(val phone: String) : LoginEvent() {
        override fun toString(): String {
            return "ResendCodeClicked(phone=masked)"
        }
    }

    /**
     * Keeps the generated data-class toString, which includes the Android Context it carries.
     */
    data class PasskeyLogInClicked(val context: Context) : LoginEvent()

    data class LoginWithPasswordClicked(val phone: String) : LoginEvent() {
        override fun toString(): String {
            return "LoginWithPasswordClicked(phone=masked)"
        }
    }

    class ChangePhoneNumberClicked : LoginEvent()

    object LoginWithEmailClicked : LoginEvent()

    class CreateNewAccountClicked : LoginEvent()

    class ContactSupport : LoginEvent()
}
