/*
 * Wraps RegisterPasskeyCall in retryExponential with maxAttempts 4 and maxIntervalSecs 6.
 * isRetryableError decides which failures are retried; for example, RpcException with HTTP 503 is
 * retried but 404 is not.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.api.ext.retryExponential

internal class RegisterPasskeyRetry(
    private val party: AuthServiceRelyingParty,
    private val params: AuthenticatorResponse<RegisterPasskeyParams>
) {
    suspend operator fun invoke() {
        retryExponential(maxAttempts = 4, maxIntervalSecs = 6, shouldRetry = ::isRetryableError) {
            RegisterPasskeyCall(party, params).invoke()
        }
    }
}
