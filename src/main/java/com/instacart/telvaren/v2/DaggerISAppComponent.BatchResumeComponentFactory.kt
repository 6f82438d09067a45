package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and declares no other state.
 */
class `DaggerISAppComponent$BatchResumeComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
