package com.instacart.telvaren.v2

/**
 * Keeps the app component only; per-screen values come from a module.
 */
public class `DaggerISAppComponent$OrderItemsComponentFactory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
