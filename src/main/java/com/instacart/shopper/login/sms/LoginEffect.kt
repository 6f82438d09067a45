/*
 * Lists the one-shot effects the SMS login view model emits for LoginActivity to act on, each
 * matched there by type.
 */
package com.instacart.shopper.login.sms

import com.instacart.shopper.mvi.MviEffect

sealed class LoginEffect : MviEffect() {
    data class NavigateToLoginWithPassword(val phone: String) : LoginEffect() {
        /**
         * Hides the phone number when the effect is printed or logged.
         */
        override fun toString(): String = "NavigateToLoginWithPassword(phone=masked)"
    }

    class NavigateToCreateAccount : LoginEffect()
    class NavigateToNextScreen : LoginEffect()
    class DisplayInAppSupport : LoginEffect()
    /**
     * Passed unchanged to toast.
     */
    data class PasskeySignInFailedMessage(val message: Int) : LoginEffect()
    class LoginWithEmail : LoginEffect()
    class ChangePhoneNumber : LoginEffect()
}
