/*
 * Checks that content() reads the packet that each ISLce state holds, giving null for an Error
 * built only from a throwable. Also checks that ISLceMapContentFunction transforms only Content
 * and hands Loading and Error back as the very same objects.
 */
package com.telvaren.mvi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ISLceTest {

  @Test
  fun contentReadsEachStatesOwnPacket() {
    assertEquals("shown", ISLce.Content("shown").content())
    assertEquals("partial", ISLce.Loading("partial").content())
    // An error hands out its error packet, not the content it may still carry.
    assertEquals("failed", ISLce.Error("failed", contentPacket = "stale").content())
    assertNull(ISLce.Error<String>(IllegalStateException()).content())
  }

  @Test
  fun mapContentMapsOnlyContentAndPassesTheOtherStatesThrough() {
    val length = ISLceMapContentFunction<String, Int> { it.length }

    // A length function applied to Content "hello" gives Content 5.
    assertEquals(ISLce.Content(5), length.apply(ISLce.Content("hello")))

    val loading = ISLce.Loading("pending")
    val error = ISLce.Error<String>(IllegalStateException())
    // assertSame proves these states pass through untouched rather than being rebuilt.
    assertSame(loading, length.apply(loading))
    assertSame(error, length.apply(error))
  }
}
