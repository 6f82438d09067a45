package com.instacart.telvaren.v2

/**
 * Stores just the app component and no screen state.
 */
public class `DaggerISAppComponent$OrderIssuesLegacyComponent_97b94a14Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
