package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and keeps no per-screen state.
 */
class `DaggerISAppComponent$LastMileComponent_b2b56e5fFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
