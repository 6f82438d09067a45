package com.instacart.telvaren.v2

/**
 * Holds only the app component and has no other state.
 */
public class `DaggerISAppComponent$DeveloperRouletteComponent_4a845419Factory` {
  public constructor(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {
    this.iSAppComponentImpl = iSAppComponentImpl
  }

  @JvmField
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
}
