/*
 * Closed set of forgot-password screen actions; only the typing and submit events carry the email
 * string.
 */
package com.instacart.shopper.forgot.password

sealed interface ForgotPasswordEvent {
  object ScreenLoad: ForgotPasswordEvent
  object RemoveAlert: ForgotPasswordEvent
  data class EmailTyped(val email: String): ForgotPasswordEvent
  data class SubmitPasswordEvent(val email: String): ForgotPasswordEvent
}
