/*
 * Retrofit service for the two email code calls; each posts a JSON body and wraps the response
 * payload in ISResultData. The leading slashes resolve both paths from the base URL's host root.
 */
package com.instacart.shopper.otp.verification.email

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

@SuppressLint("RESTUsage")
interface EmailAuthEndpoint {
    @POST("/email_auth/send_code")
    fun sendCode(@Body request: SendEmailCodeRequest): Single<ISResultData<SendEmailCodeResponse>>

    @POST("/email_auth/verify_code")
    fun verifyCode(@Body request: VerifyEmailCodeRequest): Single<ISResultData<VerifyEmailCodeResponse>>
}
