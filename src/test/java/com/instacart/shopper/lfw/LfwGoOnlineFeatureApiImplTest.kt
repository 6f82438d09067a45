/*
 * Checks LfwGoOnlineFeatureApiImpl against a driver repository built as a dynamic Proxy, whose
 * observeDriver returns a PublishRelay that the test pushes drivers into. The gate starts false
 * and then follows isMapFirstExperienceEligible from each present driver. It ignores empty
 * optionals and, after logout, keeps its last value. A PublishRelay replays nothing, so the gate
 * must already be listening once it is constructed for the second test to see the pushed driver.
 */
package com.instacart.shopper.lfw

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.ISDriver
import com.jakewharton.rxrelay3.PublishRelay
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map-first (go online) gate: off until a driver arrives, then the driver's eligibility;
 * logout stops following the driver.
 */
@RunWith(RobolectricTestRunner::class)
class LfwGoOnlineFeatureApiImplTest {

  /**
   * Only subscribers present at the moment of accept see a value, since the relay holds none.
   */
  private val drivers = PublishRelay.create<ISOptional<ISDriver>>()

  /** The driver repository answers observeDriver only; the gate calls nothing else. */
  private val driverRepo = Proxy.newProxyInstance(
      ISDriverRepoApi::class.java.classLoader,
      arrayOf(ISDriverRepoApi::class.java),
  ) { _, method, _ ->
    if (method.name == "observeDriver") drivers else throw UnsupportedOperationException(method.name)
  } as ISDriverRepoApi

  @Test
  fun followsTheDriversEligibilityAndSkipsEmptyDrivers() {
    val gate = LfwGoOnlineFeatureApiImpl(driverRepo)
    val seen = gate.observeIsLfwGoOnlineEnabled().test()
    assertFalse(gate.isLfwGoOnlineEnabled())

    drivers.accept(ISOptional(ISDriver(id = 1, isMapFirstExperienceEligible = true)))
    assertTrue(gate.isLfwGoOnlineEnabled())
    // An empty optional must leave the value true rather than reset it to false.
    drivers.accept(ISOptional(null))
    assertTrue(gate.isLfwGoOnlineEnabled())
    drivers.accept(ISOptional(ISDriver(id = 1, isMapFirstExperienceEligible = true)))
    drivers.accept(ISOptional(ISDriver(id = 1, isMapFirstExperienceEligible = false)))

    // The emitted values are the initial false, then true, then false. The second eligible driver
    // repeats true and adds no emission.
    assertFalse(gate.isLfwGoOnlineEnabled())
    // Repeated values are not emitted again.
    assertEquals(listOf(false, true, false), seen.values())
  }

  @Test
  fun logoutStopsUpdatesAndKeepsTheLastValue() {
    val gate = LfwGoOnlineFeatureApiImpl(driverRepo)
    drivers.accept(ISOptional(ISDriver(id = 1, isMapFirstExperienceEligible = true)))

    // After logout, the ineligible driver pushed next must not change the value.
    gate.logout()
    drivers.accept(ISOptional(ISDriver(id = 1, isMapFirstExperienceEligible = false)))

    assertTrue(gate.isLfwGoOnlineEnabled())
  }
}
