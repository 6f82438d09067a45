package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no state of its own.
 */
class `DaggerISAppComponent$CommunicationComponent_d483c7caFactory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
