/*
 * Checks that sanitize() replaces listed keys' values in a JSON string with "masked" and keeps
 * other keys and their order. It also checks that id and name are masked only under a user or
 * conversation_partner object.
 */
package com.instacart.telvaren.v2.log

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaskedPropertiesTest {

  @Test
  fun listedKeysAreMaskedAndOtherKeysKept() {
    assertEquals(
      """{"email":"masked","status":"ok","count":3}""",
      """{"email":"a@b.example","status":"ok","count":3}""".sanitize()
    )
    // A numeric value such as -12.5 comes back as the quoted string "masked", not as a number.
    assertEquals(
      """{"phone_number":"masked","latitude":"masked"}""",
      """{"phone_number":"5550100","latitude":-12.5}""".sanitize()
    )
  }

  @Test
  fun idAndNameAreMaskedOnlyInsideUserShopperOrPartnerObjects() {
    assertEquals(
      """{"user":{"id":"masked"},"id":7}""",
      """{"user":{"id":42},"id":7}""".sanitize()
    )
    assertEquals(
      """{"conversation_partner":{"name":"masked"},"name":"store"}""",
      """{"conversation_partner":{"name":"Ann"},"name":"store"}""".sanitize()
    )
  }
}
