/*
 * Declares the Retrofit calls for OAuth: posting a parameter map for a token, revoking with an
 * explicit Authorization header, and fetching auth configuration wrapped in ISResultData, each as
 * an RxJava Single or Completable.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthEndpoint {
    @POST("/oauth/token.json")
    fun authenticate(@Body params: Map<String, String>): Single<Response<ISAuthenticateResult>>

    @POST("/oauth/revoke")
    fun revoke(
        @Body params: Map<String, String>,
        @Header("Authorization") authorization: String
    ): Completable

    @GET("/auth_configuration")
    fun authConfiguration(): Single<ISResultData<AuthConfiguration>>
}
