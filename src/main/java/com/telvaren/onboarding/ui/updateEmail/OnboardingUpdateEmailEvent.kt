/*
 * User actions the form reports: the text of each email field, a focus move by view id, and back,
 * save and help taps; the controller sends the first four.
 */
package com.telvaren.onboarding.ui.updateEmail

import androidx.annotation.IdRes

sealed class OnboardingUpdateEmailEvent {
  data class UpdateEmailField(val input: String) : OnboardingUpdateEmailEvent()

  data class ConfirmEmailField(val input: String) : OnboardingUpdateEmailEvent()

  data class ChangeFocus(@IdRes val viewId: Int) : OnboardingUpdateEmailEvent()

  object ClickBack: OnboardingUpdateEmailEvent()

  object ClickSave: OnboardingUpdateEmailEvent()

  object ClickHelp: OnboardingUpdateEmailEvent()
}
