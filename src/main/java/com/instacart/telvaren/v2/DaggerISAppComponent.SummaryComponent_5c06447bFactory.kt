package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no create method.
 */
public class `DaggerISAppComponent$SummaryComponent_5c06447bFactory`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
