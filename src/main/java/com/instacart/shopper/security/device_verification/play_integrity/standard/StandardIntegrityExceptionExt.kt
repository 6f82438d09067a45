package com.instacart.shopper.security.device_verification.play_integrity.standard

import com.google.android.play.core.integrity.StandardIntegrityException

/**
 * The SDK's own exception, found on this throwable or anywhere down its cause chain (the SDK's
 * errors arrive wrapped, for example in the ExecutionException from Tasks.await); null when there
 * is none.
 */
internal fun Throwable.extractStandardIntegrityException(): StandardIntegrityException? {
    var current: Throwable? = this
    while (current != null) {
        if (current is StandardIntegrityException) return current
        current = current.cause
    }
    return null
}
