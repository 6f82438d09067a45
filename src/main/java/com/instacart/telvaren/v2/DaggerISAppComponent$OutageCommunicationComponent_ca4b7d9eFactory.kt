package com.instacart.telvaren.v2

/**
 * Holds only the app component, with no per-screen state.
 */
public class `DaggerISAppComponent$OutageCommunicationComponent_ca4b7d9eFactory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
