package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no create method.
 */
public class `DaggerISAppComponent$SuggestReplacementComponent_ea9bf6afFactory`(
  @JvmField public val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
