package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.scan.IdentificationParsingData
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseScanExtTest {

  /**
   * clear() zeroes the time fields, so two dates built from the same year, month and day are
   * equal. The month is the zero-based Calendar constant.
   */
  private fun date(year: Int, month: Int, day: Int): Date =
    Calendar.getInstance().apply { clear(); set(year, month, day) }.time

  /**
   * Only the name and the date of birth vary between scans; the other fields are fixed.
   */
  private fun scan(name: String?, dob: Date?) = IdentificationParsingData(
    number = "D123", fullName = name, dob = dob, expirationDate = null, state = "CA", country = "US",
  )

  @Test
  fun nameMatchesTheFullNameOrTheLastNameWithAnyOtherPart() {
    val data = scan("Smith Jo-Ann", null)
    assertFalse(nameDifferent(data, "smith jo-ann"))
    assertFalse(nameDifferent(data, "SMITH ANN"))
    assertFalse(nameDifferent(data, "Smith Jo"))
    // "Jo Smith" fails because the last name has to come first, as it does in the scan.
    assertTrue(nameDifferent(data, "Jo Smith"))
    assertTrue(nameDifferent(data, null))
    // A scan without a name is always treated as a different person.
    assertTrue(nameDifferent(scan(null, null), "Smith Jo-Ann"))
  }

  @Test
  fun fullDobCheckNeedsTheSameDayWhileObfuscatedCheckIgnoresTheYear() {
    val data = scan("Smith Jo", date(1990, Calendar.MARCH, 5))

    assertTrue(isScanSameAsAnotherUsingFullDob(data, "Smith Jo", date(1990, Calendar.MARCH, 5)))
    assertFalse(isScanSameAsAnotherUsingFullDob(data, "Smith Jo", date(2001, Calendar.MARCH, 5)))
    assertTrue(isScanSameAsAnotherUsingObfuscatedDob(data, "Smith Jo", date(2001, Calendar.MARCH, 5)))
    assertFalse(isScanSameAsAnotherUsingObfuscatedDob(data, "Smith Jo", date(1990, Calendar.MARCH, 6)))
    // A different name never counts as the same person, whatever the date.
    assertFalse(isScanSameAsAnotherUsingFullDob(data, "Doe Jo", date(1990, Calendar.MARCH, 5)))
    // The month-and-day check is false when either date is null.
    assertFalse(isSameMonthAndDay(data, null))
    assertFalse(isSameMonthAndDay(scan("Smith Jo", null), date(1990, Calendar.MARCH, 5)))
  }
}
