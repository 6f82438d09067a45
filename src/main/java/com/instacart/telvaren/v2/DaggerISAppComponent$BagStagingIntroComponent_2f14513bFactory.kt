package com.instacart.telvaren.v2

/**
 * Keeps only the app component; it holds no per-screen module or state.
 */
public class `DaggerISAppComponent$BagStagingIntroComponent_2f14513bFactory`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
