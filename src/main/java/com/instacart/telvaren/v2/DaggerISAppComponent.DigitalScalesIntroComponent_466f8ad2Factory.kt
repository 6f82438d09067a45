package com.instacart.telvaren.v2

/**
 * Holds only the parent component; it keeps no state of its own.
 */
class `DaggerISAppComponent$DigitalScalesIntroComponent_466f8ad2Factory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
