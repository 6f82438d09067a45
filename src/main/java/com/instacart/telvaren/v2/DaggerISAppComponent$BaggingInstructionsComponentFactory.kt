package com.instacart.telvaren.v2

/**
 * Holds only the parent component and declares no members of its own.
 */
class `DaggerISAppComponent$BaggingInstructionsComponentFactory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
