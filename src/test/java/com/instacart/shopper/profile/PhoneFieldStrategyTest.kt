/*
 * Tests PhoneFieldStrategy.validateInput, which returns an error message or null when the number
 * is accepted. The expected messages are read from the app resources, so the real strings are
 * compared.
 */
package com.instacart.shopper.profile

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.profile.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The edit-phone screen submits a new number only when it is neither blank nor the current one.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneFieldStrategyTest {

    private val res = RuntimeEnvironment.getApplication().resources
    private val strategy = PhoneFieldStrategy(res)
    /**
     * The driver's current number, which the "same number" case repeats exactly.
     */
    private val driver = ISDriver(id = 1L, phone = "+14155550100")

    @Test
    fun blankOrUnchangedNumbersAreRejected() {
        // Whitespace alone counts as empty, the current number gives the same-phone error, and any
        // other number gives null.
        assertEquals(res.getString(R.string.editProfile_error_emptyPhone), strategy.validateInput(driver, "  "))
        assertEquals(res.getString(R.string.editProfile_error_samePhone), strategy.validateInput(driver, "+14155550100"))
        assertNull(strategy.validateInput(driver, "+14155550199"))
    }
}
