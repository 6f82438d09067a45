package com.instacart.telvaren.v2

/**
 * Keeps just the app component; no screen or batch data.
 */
public class `DaggerISAppComponent$NotificationComponent_98313895Factory`(
  public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
