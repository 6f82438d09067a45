package com.instacart.telvaren.v2

/**
 * Holds only the parent component; it keeps no state of its own.
 */
class `DaggerISAppComponent$DoneItemsComponent_acfb100aFactory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
