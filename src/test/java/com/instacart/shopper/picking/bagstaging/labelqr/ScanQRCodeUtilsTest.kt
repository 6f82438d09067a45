/*
 * Tests the string helpers used for label templates: padLeft puts a prefix in front of a text a
 * given number of times, and replaceAllTextInString replaces every occurrence of each map key in a
 * template with its value.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanQRCodeUtilsTest {

  @Test
  fun padLeftRepeatsThePrefixCountTimesAndNothingForZeroOrLess() {
    // The prefix repeated twice gives "%%x"; a count of zero or less returns the text unchanged.
    assertEquals("%%x", padLeft(2, "x", "%"))
    assertEquals("d", padLeft(0, "d", "d"))
    assertEquals("d", padLeft(-1, "d", "d"))
  }

  @Test
  fun replaceAllTextInStringFillsEveryPlaceholderOfTheLabelTemplate() {
    val template = "^FD{CODE}^FS ^FD{CODE}-{BAG}^FS"
    val filled = replaceAllTextInString(
      template,
      hashMapOf("{CODE}" to "AB12", "{BAG}" to "01")
    )
    assertEquals("^FDAB12^FS ^FDAB12-01^FS", filled)
  }

  @Test
  fun replaceAllTextInStringDoesNotRescanAReplacementHoldingItsOwnPattern() {
    // Each "%" becomes "[%%]" once and the inserted text is not searched again, so the result is
    // two copies with no nesting.
    assertEquals("[%%][%%]", replaceAllTextInString("%%", hashMapOf("%" to "[%%]")))
  }
}
