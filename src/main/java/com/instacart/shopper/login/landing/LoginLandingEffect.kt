/*
 * One-shot commands that the view model emits and the activity turns into navigation or dialogs.
 * The no-passkey dialog carries the Int resource ids for its title, message and button.
 */
package com.instacart.shopper.login.landing

import com.instacart.shopper.mvi.MviEffect

sealed class LoginLandingEffect : MviEffect() {

    class NavigateToLoginScreen : LoginLandingEffect()

    class NavigateToSignupScreen : LoginLandingEffect()

    class NavigateToNextScreen : LoginLandingEffect()

    data class ShowNoPasskeyDialog(
        val title: Int,
        val message: Int,
        val buttonText: Int,
    ) : LoginLandingEffect()

    class ShowSwitchServerDialog : LoginLandingEffect()
}
