/*
 * Sends an email one-time code, then verifies the entered code against the returned session id.
 */
package com.instacart.shopper.otp.verification.email

import io.reactivex.rxjava3.core.Single

interface EmailAuthApi {
    fun sendOtpToEmail(email: String, previousSessionToken: String?): Single<SendOtpToEmailResult>
    fun verifyOtp(email: String, code: String, sid: String): Single<VerifyOtpResult>
}
