/*
 * Outcomes derived from events: an effect to pass on, a successful save, an error message that may
 * be null, and new values for both fields.
 */
package com.telvaren.onboarding.ui.updateEmail

sealed class OnboardingUpdateEmailResult {
  data class TriggerEffect(val effect: OnboardingUpdateEmailEffect) : OnboardingUpdateEmailResult()

  object SaveSuccess : OnboardingUpdateEmailResult()

  data class RenderedError(val errorMessage: String?) : OnboardingUpdateEmailResult()

  data class UpdatedInputs(
    val newEmail: String = "",
    val confirmEmail: String = "",
  ) : OnboardingUpdateEmailResult()
}
