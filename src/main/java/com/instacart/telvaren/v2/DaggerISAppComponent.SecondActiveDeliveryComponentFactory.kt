package com.instacart.telvaren.v2

/**
 * Holds only the app component and exposes no factory method of its own.
 */
class `DaggerISAppComponent$SecondActiveDeliveryComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
