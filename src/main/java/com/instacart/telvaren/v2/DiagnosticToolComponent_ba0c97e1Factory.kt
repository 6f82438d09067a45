package com.instacart.telvaren.v2

/**
 * Holds only the app component and has no other state.
 */
public class `DaggerISAppComponent$DiagnosticToolComponent_ba0c97e1Factory` {
  public constructor(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {
    this.iSAppComponentImpl = iSAppComponentImpl
  }

  @JvmField
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
}
