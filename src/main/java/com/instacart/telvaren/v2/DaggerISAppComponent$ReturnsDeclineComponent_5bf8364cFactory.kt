package com.instacart.telvaren.v2

/**
 * Holds only the app component and carries no batch id or activity.
 */
class `DaggerISAppComponent$ReturnsDeclineComponent_5bf8364cFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
