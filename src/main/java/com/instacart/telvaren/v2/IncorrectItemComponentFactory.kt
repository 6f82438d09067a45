package com.instacart.telvaren.v2

/**
 * Keeps only the app component reference for building incorrect-item components.
 */
public class `DaggerISAppComponent$IncorrectItemComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
