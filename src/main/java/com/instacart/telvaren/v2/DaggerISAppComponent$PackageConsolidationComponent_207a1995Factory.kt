package com.instacart.telvaren.v2

/**
 * Stores just the app component; the module is supplied elsewhere.
 */
public class `DaggerISAppComponent$PackageConsolidationComponent_207a1995Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
