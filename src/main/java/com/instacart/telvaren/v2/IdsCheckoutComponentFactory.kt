package com.instacart.telvaren.v2

/**
 * Keeps only the app component reference; this class holds no other state.
 */
public class `DaggerISAppComponent$IdsCheckoutComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
