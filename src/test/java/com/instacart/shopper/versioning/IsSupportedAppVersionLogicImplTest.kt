package com.instacart.shopper.versioning

import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.telvaren.v2.versioning.SupportedVersionInfoImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The supported-version check reads the minimum version the splash stores: without one every
 * version is supported, and the app version (4.481.5) is compared part by part with it.
 */
@RunWith(RobolectricTestRunner::class)
class IsSupportedAppVersionLogicImplTest {

  @Test
  fun theAppVersionIsComparedPartByPartWithTheStoredMinimum() {
    val config = ISConfiguration(RuntimeEnvironment.getApplication())
    val logic = IsSupportedAppVersionLogicImpl(SupportedVersionInfoImpl(config))
    assertTrue(logic.isSupported())

    config.setMinVersion("4.481.6")
    assertFalse(logic.isSupported())

    config.setMinVersion("4.481")
    assertTrue(logic.isSupported())

    config.setMinVersion("4.1000.0")
    assertFalse(logic.isSupported())
  }
}
