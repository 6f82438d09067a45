/*
 * Checks the icon a help center Category picks: "your_safety" gets its own safety drawable, while
 * a key without an icon of its own, such as "parking", falls back to the generic one.
 */
package com.instacart.shopper.help_center.view

import com.instacart.shopper.help.center.impl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ISHelpCenterAdapterSectionTest {

  @Test
  fun aCategoryShowsItsOwnIconOrTheGenericOne() {
    assertEquals(
      R.drawable.is_help_center_safety,
      ISHelpCenterAdapterSection.Category("your_safety", "Your safety").image()
    )
    assertEquals(
      R.drawable.help_category_generic,
      ISHelpCenterAdapterSection.Category("parking", "Parking").image()
    )
  }
}
