/*
 * Contract for requesting a verification code over a Medium and redeeming it, each returning an
 * RxJava Single.
 */
package com.instacart.shopper.security.verification.data

import io.reactivex.rxjava3.core.Single

interface VerificationApi {
    fun generateVerificationCode(medium: Medium): Single<CodeGeneratedResponse>

    fun redeemVerificationCode(requestId: String, verificationCode: String): Single<CodeRedeemedResponse>
}
