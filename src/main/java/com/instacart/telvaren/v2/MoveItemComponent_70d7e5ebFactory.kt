package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no per-screen state.
 */
public class `DaggerISAppComponent$MoveItemComponent_70d7e5ebFactory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
