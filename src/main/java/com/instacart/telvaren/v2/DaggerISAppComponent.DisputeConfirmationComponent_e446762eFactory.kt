package com.instacart.telvaren.v2

/**
 * Holds only the parent component; it keeps no state of its own.
 */
class `DaggerISAppComponent$DisputeConfirmationComponent_e446762eFactory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
