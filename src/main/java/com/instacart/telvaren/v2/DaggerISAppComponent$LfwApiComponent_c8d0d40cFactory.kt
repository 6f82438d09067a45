package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and keeps no per-screen state.
 */
class `DaggerISAppComponent$LfwApiComponent_c8d0d40cFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
