package com.instacart.telvaren.v2

/**
 * Wraps only the app component; no per-job values are held.
 */
public class `DaggerISAppComponent$OmegaJobComponent_5bf2fef6Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
