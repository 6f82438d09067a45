package com.instacart.shopper.security.device_verification

import com.google.android.gms.common.api.ResolvableApiException

class AttestationException(
  reason: String?,
  val throwable: Throwable? = null
) : RuntimeException(reason, throwable) {

  /**
   * Checks if the exception can be bypassed
   */
  fun canBypassValidation(): Boolean {
    // False whenever the cause is not a ResolvableApiException, since the safe call yields null.
    return getResolvableException()?.statusCode in BYPASS_CODES
  }

  fun getResolvableException(): ResolvableApiException? {
    return if (throwable is ResolvableApiException) {
      throwable
    } else {
      null
    }
  }

  /**
   * Only status codes listed here let validation be bypassed. Every other resolvable status
   * blocks.
   */
  companion object {
    /**
     * Status codes that allow bypassing validation
     */
    private val BYPASS_CODES = setOf(7)
  }
}
