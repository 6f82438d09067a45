/*
 * Verify-code outcome: an assertion string on success, or a Throwable plus a suppressError flag.
 */
package com.instacart.shopper.otp.verification.email

sealed interface VerifyOtpResult {
    data class Success(val assertion: String) : VerifyOtpResult
    data class Failure(val error: Throwable, val suppressError: Boolean) : VerifyOtpResult
}
