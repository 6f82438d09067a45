package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and keeps no per-screen state.
 */
class `DaggerISAppComponent$LeaveCertainItemsUnbaggedComponent_b507aa8cFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
