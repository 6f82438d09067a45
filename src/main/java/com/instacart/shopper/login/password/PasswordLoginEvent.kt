package com.instacart.shopper.login.password

import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.mvi.MviEvent

/**
 * Events that carry credentials override toString so the phone shows only its length and the
 * password is masked.
 */
sealed class PasswordLoginEvent : MviEvent() {
    data class CountrySelected(val country: Country) : PasswordLoginEvent()
    object CountryClicked : PasswordLoginEvent()
    data class PhoneInputChanged(val phone: String) : PasswordLoginEvent() {
        // Only the length of the phone number is exposed
        override fun toString(): String = "PhoneInputChanged(phoneSize=${phone.length})"
    }
    /**
     * Logging this event prints a fixed mask, never the typed password.
     */
    data class PasswordInputChanged(val password: String) : PasswordLoginEvent() {
        override fun toString(): String = "PasswordInputChanged(password=masked)"
    }
    /**
     * Plain class, so each click is a distinct instance, and two clicks are never equal.
     */
    class ContactSupport : PasswordLoginEvent()
    data class LoginClicked(val phone: String, val password: String) : PasswordLoginEvent() {
        // Only the length of the phone number is exposed; the password is masked
        override fun toString(): String = "LoginClicked(phoneSize=${phone.length}, password=masked)"
    }
    class ForgotPasswordClicked : PasswordLoginEvent()
    class CreateNewAccountClicked : PasswordLoginEvent()
    class ScreenLoad : PasswordLoginEvent()
    data class ConvenienceLoginDeeplink(
        val phone: String,
        val password: String,
        val env: String
    ) : PasswordLoginEvent() {
        // Only the length of the phone number is exposed; the password is masked
        override fun toString(): String =
            "ConvenienceLoginDeeplink(phoneSize=${phone.length}, password=masked, env=$env)"
    }
}
