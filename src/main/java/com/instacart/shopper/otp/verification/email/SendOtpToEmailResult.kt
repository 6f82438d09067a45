/*
 * Send-code outcome: sessionId, email and nextCodeAtUnixSec on success, or a Throwable with a
 * suppressError flag.
 */
package com.instacart.shopper.otp.verification.email

sealed interface SendOtpToEmailResult {
    data class Success(val sessionId: String, val email: String, val nextCodeAtUnixSec: Long) : SendOtpToEmailResult
    data class Failure(val error: Throwable, val suppressError: Boolean) : SendOtpToEmailResult
}
