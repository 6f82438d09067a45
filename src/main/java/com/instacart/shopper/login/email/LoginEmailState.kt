/*
 * Holds everything the email login screen renders, covering both the email step and the OTP step,
 * as one copyable value.
 */
package com.instacart.shopper.login.email

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.auth.passkey.AssertionResult.Assertion
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class LoginEmailState(
    val email: String = "",
    val emailValidity: Validity = Validity.Valid,
    val isLoading: Boolean = true,
    val errorContentSpec: ErrorContentSpec? = null,
    val showEnterOtpView: Boolean = false,
    val tmxSessionId: String? = null,
    val sessionId: String? = null,
    val otpInputContent: OtpInputContent = OtpInputContent(),
    val assertion: Assertion? = null,
    val resendCodeContent: ResendCodeContent? = null,
)
