/*
 * Events from the SMS code step: each edit to the code field, and a request to resend the code.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.ui.text.input.TextFieldValue

sealed class SmsCodeVerificationEvent : PhoneChangeFlowEvent() {
    data class CodeEntered(val code: TextFieldValue) : SmsCodeVerificationEvent()
    class RetrySendCodeClicked() : SmsCodeVerificationEvent()
}
