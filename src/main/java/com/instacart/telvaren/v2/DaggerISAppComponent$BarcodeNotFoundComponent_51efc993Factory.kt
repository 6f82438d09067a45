package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and no other state.
 */
public class `DaggerISAppComponent$BarcodeNotFoundComponent_51efc993Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
