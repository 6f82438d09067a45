package com.instacart.telvaren.v2

/**
 * Keeps only the app component and no screen state.
 */
public class `DaggerISAppComponent$PartialReplacementIntroductionComponent_06eb2be0Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
