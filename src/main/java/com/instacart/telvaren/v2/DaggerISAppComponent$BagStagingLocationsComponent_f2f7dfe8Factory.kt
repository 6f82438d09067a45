package com.instacart.telvaren.v2

/**
 * Keeps only the app component; it holds no per-screen module or state.
 */
public class `DaggerISAppComponent$BagStagingLocationsComponent_f2f7dfe8Factory`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
