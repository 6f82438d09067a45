/*
 * Checks the conversion of a proto Color, whose channels are floats from 0 to 1, into an Android
 * packed ARGB int.
 */
package com.instacart.shopper.rpc

import com.google.type.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProtoModelsConvertersTest {

  @Test
  fun channelsScaleTo255AndTruncate() {
    // 0.5 × 255 = 127.5 becomes 127, so channels are truncated, not rounded.
    assertEquals(android.graphics.Color.argb(255, 127, 0, 255), Color(red = 0.5f, green = 0f, blue = 1f).toIntColor())
  }

  @Test
  fun alphaIsScaledWhenPresentAndOpaqueWhenMissing() {
    // 0.25 × 255 = 63.75 becomes alpha 63; a colour with no alpha set converts to fully opaque
    // 255.
    assertEquals(android.graphics.Color.argb(63, 255, 255, 255), Color(1f, 1f, 1f, alpha = 0.25f).toIntColor())
    assertEquals(255, android.graphics.Color.alpha(Color(0f, 0f, 0f).toIntColor()))
  }
}
