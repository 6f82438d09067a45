package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and has no other state.
 */
class `DaggerISAppComponent$LicenseAttributionsComponent_33a3c52cFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
