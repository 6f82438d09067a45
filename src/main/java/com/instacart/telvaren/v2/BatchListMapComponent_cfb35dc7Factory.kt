package com.instacart.telvaren.v2

/**
 * Keeps only a reference to the app component and no per-batch state.
 */
class `DaggerISAppComponent$BatchListMapComponent_cfb35dc7Factory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
