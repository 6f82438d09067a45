package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and has no other state.
 */
class `DaggerISAppComponent$LoginLandingComponent_916844ecFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
