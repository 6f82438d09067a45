/*
 * Handles the refresh response. It reads the body, or falls back to parsing the error body, and
 * throws AuthenticationException on a server error message or a missing access token. Otherwise it
 * stores the new tokens through setAuthenticationTokens. It runs in doOnSuccess, so a throw here
 * turns the refresh Single into an error.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.ext.isNotEmptyNorNull
import io.reactivex.rxjava3.functions.Consumer
import retrofit2.Response

class RefreshAccessTokenConsumer(private val impl: AuthenticationRepoApiImpl) : Consumer<Response<ISAuthenticateResult>> {
    override fun accept(response: Response<ISAuthenticateResult>) {
        val body =
            response.body() ?: run {
                val error = response.errorBody()?.string()

                val moshiAdapter = impl.moshi.adapter(ISAuthenticateResult::class.java)
                error?.let { moshiAdapter.fromJson(it) } ?: ISAuthenticateResult()
            }

        val errMsg = body.meta?.errorMessage

        if (errMsg.isNotEmptyNorNull()) {
            throw AuthenticationException(errMsg.orEmpty())
        } else if (body.accessToken != null) {
            // With no expiresInSeconds the expiry is Long.MAX_VALUE; otherwise it is the current
            // true time plus the lifetime in milliseconds.
            val expiration = body.expiresInSeconds?.let { expiresInSeconds ->
                impl.trueTime.safeNow().time + (expiresInSeconds * 1000L)
            } ?: Long.MAX_VALUE

            val result = AuthenticationResult(
                token = body.accessToken,
                refreshToken = body.refreshToken,
                expiresAtMillis = expiration
            )

            impl.setAuthenticationTokens(result)
        } else {
            throw AuthenticationException("Login failed")
        }
    }
}
