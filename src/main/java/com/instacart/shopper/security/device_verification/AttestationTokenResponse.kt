/*
 * Contract for an attestation result: a nullable token plus the request parameters that carry it.
 */
package com.instacart.shopper.security.device_verification

interface AttestationTokenResponse {
  val token: String?
  fun tokenParams(): Map<String, String>
}
