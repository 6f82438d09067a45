package com.instacart.telvaren.v2

/**
 * Holds only the app component and carries no per-screen state.
 */
public class `DaggerISAppComponent$NotDeliveredReasonComponent_3c450034Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
