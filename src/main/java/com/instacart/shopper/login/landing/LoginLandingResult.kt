/*
 * Lists every result the login landing flow can report as a sealed MviResult hierarchy:
 * argument-free objects for loading, toast clearing and passkey states, plus data classes that
 * carry an effect or a toast string resource.
 */
package com.instacart.shopper.login.landing

import androidx.annotation.StringRes
import com.instacart.shopper.mvi.MviResult

sealed class LoginLandingResult : MviResult() {

  object Loading : LoginLandingResult()

  object ClearToast : LoginLandingResult()

  object ShowPasskeyLoginButton : LoginLandingResult()

  object PasskeyPromptDismissed : LoginLandingResult()

  object NoPasskeyFound : LoginLandingResult()

  object CredentialManagerUnsupported : LoginLandingResult()

  data class DirectEffect(val effect: LoginLandingEffect) : LoginLandingResult()

  data class ToastMessage(@StringRes val messageRes: Int) : LoginLandingResult()
}
