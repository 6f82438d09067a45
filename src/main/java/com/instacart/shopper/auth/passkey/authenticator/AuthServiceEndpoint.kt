/*
 * Declares two Retrofit POST calls, each emitting one raw HTTP Response that wraps ISResultData.
 * The first sends no body and yields PublicKeyRequestOptionsData. The second sends a
 * VerifyPublicKeyRequest and yields a String.
 */
package com.instacart.shopper.auth.passkey.authenticator

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@SuppressLint("RESTUsage")
interface AuthServiceEndpoint {
    @POST("/authenticator_credentials/verify")
    fun publicKeyRequestOptions(): Single<Response<ISResultData<PublicKeyRequestOptionsData>>>

    @POST("/authenticator_credentials/verify_callback")
    fun verifyPublicKey(@Body body: VerifyPublicKeyRequest): Single<Response<ISResultData<String>>>
}
