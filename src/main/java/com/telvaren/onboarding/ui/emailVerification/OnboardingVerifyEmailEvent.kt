/*
 * User actions on the email-verification screen, which the controller emits; CodeInput carries the
 * input's reported text.
 */
package com.telvaren.onboarding.ui.emailVerification

sealed class OnboardingVerifyEmailEvent {
  object ScreenLoad: OnboardingVerifyEmailEvent()
  data class CodeInput(val value: String): OnboardingVerifyEmailEvent()
  object CodeResend: OnboardingVerifyEmailEvent()
  object EmailChange: OnboardingVerifyEmailEvent()
}
