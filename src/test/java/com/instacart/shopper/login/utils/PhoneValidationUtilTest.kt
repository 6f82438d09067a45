package com.instacart.shopper.login.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneValidationUtilTest {

  private val us = Country(callingCode = 1L, phoneValidationRegex = "^\\+1\\d{10}$")
  private val uk = Country(callingCode = 44L, phoneValidationRegex = "^\\+44\\d{10}$")

  @Test
  fun typedNumbersGetTheCountryCallingCode() {
    // Formatting is dropped and a leading trunk zero removed before the calling code is added.
    assertEquals("+120555", withRegion("(020) 555", us))
    assertEquals("+447700900123", withRegion("07700 900123", uk))
    // A number that already starts with the calling code keeps it only once.
    assertEquals("+14155550100", withRegion("+1 (415) 555-0100", us))
  }

  @Test
  fun loginValidatesTheNumberInItsRegionForm() {
    assertTrue(us.phoneRegex.matches(withRegion("415-555-0100", us)))
    assertFalse(us.phoneRegex.matches(withRegion("555-0100", us)))
  }
}
