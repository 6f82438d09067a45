/*
 * Inputs sent to the view model's processInput: screen load, error dismissal, a call-to-action
 * click carrying the email, code entry and resend.
 */
package com.instacart.shopper.login.email

import com.instacart.shopper.mvi.MviEvent

sealed class LoginEmailEvent : MviEvent() {

    class ScreenLoad : LoginEmailEvent()

    class DismissError : LoginEmailEvent()
    class CtaClicked(val email: String) : LoginEmailEvent()
    class OtpEntered(val otp: String) : LoginEmailEvent()
    class ResendCode : LoginEmailEvent()
}
