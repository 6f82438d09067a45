/*
 * Holds the screen states: Loading, Error with its throwable, or CodeEntry with the email, request
 * id, typed code, loading flag and optional message.
 */
package com.telvaren.onboarding.ui.emailVerification

sealed class OnboardingVerifyEmailState {
  data class CodeEntry(
    val email: String,
    val requestId: String,
    val codeInput: String,
    val isLoading: Boolean,
    val errorMessage: String?
  ) : OnboardingVerifyEmailState()

  object Loading : OnboardingVerifyEmailState()
  data class Error(val error: Throwable) : OnboardingVerifyEmailState()
}
