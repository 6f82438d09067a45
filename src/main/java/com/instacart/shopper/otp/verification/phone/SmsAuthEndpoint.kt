/*
 * Retrofit interface for the two phone-auth POSTs; both return the raw Response so callers can
 * read status codes and error bodies.
 */
package com.instacart.shopper.otp.verification.phone

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@SuppressLint("RESTUsage")
interface SmsAuthEndpoint {
    /**
     * Called first; verifyCode needs the sid this returns.
     */
    @POST("/phone_auth/send_code")
    fun sendCode(
        @Body request: SendCodeRequest
    ): Single<Response<ISResultData<SendCodeResponse>>>

    @POST("/phone_auth/verify_code")
    fun verifyCode(
        @Body request: VerifyCodeRequest
    ): Single<Response<ISResultData<VerifyCodeResponse>>>
}
