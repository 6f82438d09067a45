package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no create method.
 */
public class `DaggerISAppComponent$StowingTypeComponent_edcc7c7eFactory`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
