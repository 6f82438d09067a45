/*
 * Outcome of a phone verification attempt: a sent code with its next-code time, or an
 * authentication failure.
 */
package com.instacart.shopper.otp.verification.phone

import com.instacart.shopper.auth.AuthenticationException

sealed interface PhoneVerificationResult {
    data class CodeSent(
        val nextCodeAtUnixSec: Long,
    ) : PhoneVerificationResult
    data class VerificationFailed(
        val error: AuthenticationException,
    ) : PhoneVerificationResult
}
