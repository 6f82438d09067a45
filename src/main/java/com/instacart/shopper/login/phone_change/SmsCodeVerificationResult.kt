/*
 * Results the SMS code step reports: a new code field value, loading, a code sent, or an error
 * message to show.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.design.compose.atoms.text.TextSpec

sealed class SmsCodeVerificationResult : PhoneChangeFlowResult() {
    data class UpdateCode(val code: TextFieldValue) : SmsCodeVerificationResult()
    class Loading : SmsCodeVerificationResult()
    class CodeSent : SmsCodeVerificationResult()
    data class DisplayError(val message: TextSpec) : SmsCodeVerificationResult()
}
