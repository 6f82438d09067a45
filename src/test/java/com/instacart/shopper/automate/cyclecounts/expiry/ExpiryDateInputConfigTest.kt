/*
 * Checks how ExpiryDateInputConfig.validate judges typed expiry dates against a fixed now. Each
 * call returns a Result that pairs an error string resource, or null, with whether the date is
 * accepted.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.ids.shopper.date.input.DateInputConfig
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiryDateInputConfigTest {

  /**
   * Parsed with Locale.ROOT so the fixed now does not depend on the machine's locale. Every
   * expectation below is measured from this day.
   */
  private val now = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT).parse("06/15/2024")!!
  private val config = ExpiryDateInputConfig(now, 0, 0, 0)

  @Test
  fun aFutureDateWithinTenYearsIsValidAndTodayOrEarlierIsPast() {
    assertEquals(DateInputConfig.Result(null, true), config.validate("06/16/2024"))
    // A day after now is accepted, and so is exactly ten years after now, so the upper bound is
    // inclusive.
    assertEquals(DateInputConfig.Result(null, true), config.validate("06/15/2034"))
    // Today itself counts as past, so an accepted expiry must fall strictly after now.
    assertEquals(DateInputConfig.Result(R.string.expiry_date_error_past, false), config.validate("06/15/2024"))
    assertEquals(DateInputConfig.Result(R.string.expiry_date_error_past, false), config.validate("01/01/2020"))
  }

  @Test
  fun emptyInputShowsNoErrorWhileLooseFormsAndFarDatesAreInvalid() {
    // Empty input is not valid, yet it carries no error, so nothing is shown before anything is
    // typed.
    assertEquals(DateInputConfig.Result(null, false), config.validate(""))
    // A one-digit month fails as invalid rather than past, so the two-digit form is required.
    assertEquals(DateInputConfig.Result(R.string.expiry_date_error_invalid, false), config.validate("6/16/2024"))
    // Month 13 is rejected, not rolled into the next year.
    assertEquals(DateInputConfig.Result(R.string.expiry_date_error_invalid, false), config.validate("13/01/2025"))
    // One day beyond the ten-year bound is reported as invalid, not as past.
    assertEquals(DateInputConfig.Result(R.string.expiry_date_error_invalid, false), config.validate("06/16/2034"))
    assertEquals(DateInputConfig.Result(R.string.expiry_date_error_invalid, false), config.validate("later"))
  }
}
