package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and declares no other state.
 */
class `DaggerISAppComponent$BatchReentryComponent_81224f5eFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
