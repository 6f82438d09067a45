package com.instacart.telvaren.v2

/**
 * Holds a reference to the app-wide component and declares no members.
 */
public class `DaggerISAppComponent$BagStagingComponent_83352003Factory`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
