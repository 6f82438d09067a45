/*
 * Inputs sent to the view model. The passkey load carries the activity context and says whether it
 * was started automatically on create or by the passkey button.
 */
package com.instacart.shopper.login.landing

import android.content.Context
import com.instacart.shopper.mvi.MviEvent

sealed class LoginLandingEvent : MviEvent() {

    class LoginClicked : LoginLandingEvent()

    class SignupClicked : LoginLandingEvent()

    data class LoadPasskeyOptions(val context: Context, val autoLogin: Boolean) :
        LoginLandingEvent()

    class ToastDismissed : LoginLandingEvent()

    class SwitchServerClicked : LoginLandingEvent()
}
