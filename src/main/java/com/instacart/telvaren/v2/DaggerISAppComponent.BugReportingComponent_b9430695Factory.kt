package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and declares no other state.
 */
class `DaggerISAppComponent$BugReportingComponent_b9430695Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
