/*
 * Tests how request data is encoded and hashed. Each component is encoded as "|name|length|value",
 * with the length counted in bytes. requestHash joins the components for challenge, authorization,
 * visitor token, method, path and body in that order. It returns the lowercase hex SHA-256 of the
 * joined string.
 */
package com.instacart.shopper.security.device_verification.play_integrity

import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayIntegrityUtilTest {

  @Test
  fun componentIsLengthPrefixedByByteCount() {
    assertEquals("|method|3|GET", String(PlayIntegrityUtil.encodeComponent("method", "GET".toByteArray())))
    assertEquals("|name|0|", String(PlayIntegrityUtil.encodeComponent("name", ByteArray(0))))
    // "é" is two bytes in UTF-8, so the prefix counts bytes, not characters.
    assertEquals("|v|2|é", String(PlayIntegrityUtil.encodeComponent("v", "é".toByteArray(Charsets.UTF_8)), Charsets.UTF_8))
  }

  @Test
  fun requestHashIsSha256OfTheComponentsInOrder() {
    // The challenge is empty here, so its component is "|challenge|0|" and the authorization
    // component "|authorization|3|abc" follows straight after it.
    val input = "|challenge|0||authorization|3|abc|ahoy_visitor_token|2|vt|method|4|POST|path|3|/v1|body|2|{}"
    val expected = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
      .joinToString("") { "%02x".format(it) }

    val hash = PlayIntegrityUtil.requestHash("abc", "vt", "POST", "/v1", "{}".toByteArray())

    assertEquals(expected, hash)
    // 32 digest bytes at two hex digits each give 64 characters.
    assertEquals(64, hash.length)
  }

  @Test
  fun nullBodyHashesLikeEmptyBodyAndFieldsAreNotInterchangeable() {
    // A null body encodes as a zero-length body.
    val withNull = PlayIntegrityUtil.requestHash("a", "v", "GET", "/p", null)
    assertEquals(withNull, PlayIntegrityUtil.requestHash("a", "v", "GET", "/p", ByteArray(0)))
    // Swapping authorization and visitor token changes the hash because names are hashed too.
    assertNotEquals(withNull, PlayIntegrityUtil.requestHash("v", "a", "GET", "/p", null))
  }
}
