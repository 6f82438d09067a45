/*
 * Uses the same rule as PublicKeyRequestRetryPredicate: retry on IOException or on BackendError
 * codes of 500 or more. A null code counts as 0 and is not retried.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.network.BackendError
import java.io.IOException

internal object VerifyPublicKeyRetryPredicate : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean = t is IOException || (t is BackendError && (t.errorCode ?: 0) >= 500)
}
