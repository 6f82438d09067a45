/*
 * Closed set of screen outcomes; the typed-email result tracks validity separately from whether
 * any email has been typed yet.
 */
package com.instacart.shopper.forgot.password

sealed interface ForgotPasswordResult {
  object ScreenLoadResult : ForgotPasswordResult
  data class EmailTypedResult(
    val isValid: Boolean,
    val hasEmailBeenTyped: Boolean
  ): ForgotPasswordResult
  object RemoveAlertResult: ForgotPasswordResult
  data class ResetPasswordResult(val email : String): ForgotPasswordResult
}
