/*
 * Retries on IOException or on a BackendError code of 500 or more. A null code becomes 0, so it is
 * not retried.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.instacart.shopper.network.BackendError
import java.io.IOException

internal object PublicKeyRequestRetryPredicate : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean = t is IOException || (t is BackendError && (t.errorCode ?: 0) >= 500)
}
