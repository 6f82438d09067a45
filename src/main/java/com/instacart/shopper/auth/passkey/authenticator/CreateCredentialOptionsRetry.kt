/*
 * Runs CreateCredentialOptionsFetch under retryExponential with maxAttempts 4 and maxIntervalSecs
 * 6. Only RpcException with HTTP code 500 or above, or IOException, counts as retryable.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.api.ext.retryExponential

internal class CreateCredentialOptionsRetry(
    private val party: AuthServiceRelyingParty
) {
    suspend operator fun invoke(): CreateCredentialOptions {
        return retryExponential(
            maxAttempts = 4,
            maxIntervalSecs = 6,
            shouldRetry = ::isRetryableError
        ) {
            CreateCredentialOptionsFetch(party).invoke()
        }
    }
}
