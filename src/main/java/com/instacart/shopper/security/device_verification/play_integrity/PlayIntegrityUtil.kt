/*
 * Builds a Play Integrity request hash. Each named request field is encoded with its byte length,
 * the encoded fields are concatenated, and the SHA-256 digest of the result is hex-encoded.
 */
package com.instacart.shopper.security.device_verification.play_integrity

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object PlayIntegrityUtil {
    val SEPARATOR = "|".toUtf8()

    /**
     * For name "path" and value "/a", this yields the UTF-8 bytes of "|path|2|/a"; the length
     * counts bytes, not characters.
     */
    fun encodeComponent(name: String, value: ByteArray): ByteArray =
      SEPARATOR + name.toUtf8() + SEPARATOR + value.size.toString().toUtf8() + SEPARATOR + value

    /**
     * Hex-encoded SHA-256 of the concatenated, length-prefixed request components.
     */
    fun requestHash(
      authorization: String,
      visitorToken: String,
      method: String,
      path: String,
      bodyJson: ByteArray?
    ): String {
      // The component order feeds straight into the digest. The challenge entry has a zero-length
      // value, and a null body is encoded the same way as an empty one.
      val components = listOf(
        encodeComponent("challenge", "".toUtf8()),
        encodeComponent("authorization", authorization.toUtf8()),
        encodeComponent("ahoy_visitor_token", visitorToken.toUtf8()),
        encodeComponent("method", method.toUtf8()),
        encodeComponent("path", path.toUtf8()),
        encodeComponent("body", bodyJson ?: ByteArray(0))
      )

      // The list always has six entries, so reduce never sees an empty list.
      val requestData = components.reduce { acc, bArray -> acc + bArray }

      // Each digest byte becomes two lowercase hex digits, which gives a 64-character string.
      return MessageDigest.getInstance("SHA-256")
        .digest(requestData)
        .joinToString("") { "%02x".format(it) }
    }
  }

internal fun String.toUtf8(): ByteArray {
  return toByteArray(StandardCharsets.UTF_8)
}
