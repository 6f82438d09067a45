/*
 * Builds the refresh-token grant request to the auth service. refreshAccessToken runs it through
 * Single.defer, so the stored refresh token is read at each subscription.
 */
package com.instacart.shopper.auth

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import retrofit2.Response

class RefreshAuthenticationSupplier(private val impl: AuthenticationRepoApiImpl) : Supplier<Single<Response<ISAuthenticateResult>>> {
    override fun get(): Single<Response<ISAuthenticateResult>> {
        // With no stored refresh token, checkNotNull throws IllegalStateException, which defer
        // delivers as an error.
        val refreshToken = checkNotNull(impl.tokenStore.refreshToken?.token)
        val params = mapOf(
            "client_id" to "YOUR_CLIENT_ID",
            "client_secret" to "YOUR_CLIENT_SECRET",
            "grant_type" to "refresh_token",
            "refresh_token" to refreshToken
        )

        return impl.authServiceEndpoint.authenticate(params)
    }
}
