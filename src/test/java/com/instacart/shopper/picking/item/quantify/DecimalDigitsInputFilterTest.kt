/*
 * Tests an InputFilter that limits how many digits may come before and after the decimal
 * separator. Following the InputFilter contract, a null result keeps the typed text and an empty
 * string drops it.
 */
package com.instacart.shopper.picking.item.quantify

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecimalDigitsInputFilterTest {

  // The filter checks the text as it stands before the typed character is added.
  private fun type(filter: DecimalDigitsInputFilter, before: String, typed: String): CharSequence? =
    filter.filter(typed, 0, typed.length, SpannedString(before), before.length, before.length)

  @Test
  fun acceptsDigitsWhileBothSidesOfTheSeparatorAreWithinTheirLimits() {
    // Allows at most three digits before the separator and two after it.
    val filter = DecimalDigitsInputFilter(digitsBeforeZero = 3, digitsAfterZero = 2)

    assertNull(type(filter, "", "1"))
    assertNull(type(filter, "12", "3"))
    assertNull(type(filter, "12.", "3"))
    // A comma also works as the separator, and a leading "$" in the existing text does not block
    // input.
    assertNull(type(filter, "12,3", "4"))
    assertNull(type(filter, "$12.3", "4"))
  }

  @Test
  fun dropsTheTypedTextOnceALimitIsReached() {
    val filter = DecimalDigitsInputFilter(digitsBeforeZero = 3, digitsAfterZero = 2)

    // "123" already has three whole digits and "1.23" already has two decimals, so the next digit
    // is dropped; a letter in the text blocks any further digit.
    assertEquals("", type(filter, "123", "4"))
    assertEquals("", type(filter, "1.23", "4"))
    assertEquals("", type(filter, "1a", "2"))
  }
}
