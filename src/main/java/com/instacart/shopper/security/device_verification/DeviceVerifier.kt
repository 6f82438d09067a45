/*
 * Shared fallback response whose token is empty and whose parameters send that token under the
 * "signature" key.
 */
package com.instacart.shopper.security.device_verification

val EMPTY_TOKEN_RESPONSE = object : AttestationTokenResponse {
  override fun tokenParams(): Map<String, String> {
    return mapOf(
      "signature" to token
    )
  }

  override val token: String
    get() = ""
}
