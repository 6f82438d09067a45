package com.instacart.shopper.otp.verification.phone

import io.reactivex.rxjava3.core.Single


/**
 * The calls return singles that turn errors into a result value instead of signalling an error.
 */
interface SmsAuthApi {

    /**
     * Verifies a phone number.
     */
    fun verifyPhoneNumber(phoneNumber: String): Single<PhoneVerificationResult>

    /**
     * Signs in with an sms code.
     */
    fun signInWithCredential(smsCode: SmsAuthCredential.SmsCode): Single<SignInResult>
}
