package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no state of its own.
 */
class `DaggerISAppComponent$ComplianceMaxDeliveryDistanceComponent_6002189dFactory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
