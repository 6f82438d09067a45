package com.instacart.telvaren.v2

/**
 * Holds only the app component. The per-screen values are supplied when the component itself is
 * built.
 */
class `DaggerISAppComponent$ReplacementListComponent_da645369Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
