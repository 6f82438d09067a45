package com.instacart.telvaren.v2

/**
 * The app component is stored as Any, so its members need a cast before use.
 */
public class `DaggerISAppComponent$InAppSupportComponentFactory`(
  @JvmField val iSAppComponentImpl: Any
)
