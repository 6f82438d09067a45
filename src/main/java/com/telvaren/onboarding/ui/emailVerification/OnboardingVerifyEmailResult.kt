/*
 * Holds the outcomes of handling events. TriggerEffect can carry only a NavigateToRoute effect, so
 * SubmitCodeToStep never travels inside a result.
 */
package com.telvaren.onboarding.ui.emailVerification

sealed class OnboardingVerifyEmailResult {
  data class RenderError(val throwable: Throwable) : OnboardingVerifyEmailResult()
  data class TriggerEffect(val effect: OnboardingVerifyEmailEffect.NavigateToRoute) : OnboardingVerifyEmailResult()
  data class UpdateInput(val input: String) : OnboardingVerifyEmailResult()
  data class DataLoaded(val email: String, val requestId: String) : OnboardingVerifyEmailResult()
  data class VerificationCodeUpdated(val requestId: String) : OnboardingVerifyEmailResult()
}
