package com.instacart.telvaren.v2

/**
 * Keeps only the app component; inbox components need nothing else here.
 */
public class `DaggerISAppComponent$InboxComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
