/*
 * Immutable snapshot the controller renders; a non-null errorMessage marks both inputs as in
 * error.
 */
package com.telvaren.onboarding.ui.updateEmail

data class OnboardingUpdateEmailState(
  val currentEmail: String,
  val newEmail: String,
  val confirmEmail: String,
  val errorMessage: String?,
  val isSaveInProgress: Boolean
)
