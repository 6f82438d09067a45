/*
 * Retrofit declarations for the two calls: POST to /driver_2fa_tokens sends a GenerateCodeRequest,
 * PATCH to /driver_2fa_tokens/redeem sends a RedeemCodeRequest; each returns a Single of
 * ISResultData around its response type.
 */
package com.instacart.shopper.security.verification.data

import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface VerificationEndpoint {
    @POST("/driver_2fa_tokens")
    fun postDriver2faTokens(@Body request: GenerateCodeRequest): Single<ISResultData<CodeGeneratedResponse>>

    @PATCH("/driver_2fa_tokens/redeem")
    fun patchDriver2faTokens(@Body request: RedeemCodeRequest): Single<ISResultData<CodeRedeemedResponse>>
}
