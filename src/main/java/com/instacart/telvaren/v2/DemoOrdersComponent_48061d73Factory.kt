package com.instacart.telvaren.v2

/**
 * Holds only the app component and has no other state.
 */
public class `DaggerISAppComponent$DemoOrdersComponent_48061d73Factory` {
  public constructor(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {
    this.iSAppComponentImpl = iSAppComponentImpl
  }

  @JvmField
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
}
