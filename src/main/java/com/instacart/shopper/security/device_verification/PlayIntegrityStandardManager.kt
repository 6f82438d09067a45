/*
 * Abstraction with an initialize step and a call that returns an attestation token string for a
 * given request hash.
 */
package com.instacart.shopper.security.device_verification

interface PlayIntegrityStandardManager {
  fun initialize()
  fun attestationToken(requestHash: String): String
}
