/*
 * Outcomes of the email login flow: a sent code with its session and resend wait, loading,
 * success, errors, invalid email input, resend countdown updates and a ThreatMetrix session id
 * that may be null. Error's email defaults to an empty string when not given.
 */
package com.instacart.shopper.login.email

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.mvi.MviResult

sealed class LoginEmailResult : MviResult() {
    data class OtpSent(
        val email: String,
        val sessionId: String,
        val secondsUntilNextCode: Long
    ) : LoginEmailResult()
    class ScreenLoad : LoginEmailResult()
    class Loading : LoginEmailResult()
    data object LoginSuccessful : LoginEmailResult()
    data class Error(val throwable: Throwable?, val email: String = "") : LoginEmailResult()
    data class InvalidEmail(val error: Validity.Error, val email: String) : LoginEmailResult()
    data class UpdateResendCodeContent(val secondsUntilNextCode: Long): LoginEmailResult()
    data class ThreatMetrixSessionLoad(val sessionId: String?) : LoginEmailResult()
}
