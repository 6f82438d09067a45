package com.instacart.telvaren.v2

/**
 * Keeps only a reference to the app component and no per-batch state.
 */
class `DaggerISAppComponent$BatchInfoComponent_18c324ebFactory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
