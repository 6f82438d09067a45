package com.instacart.telvaren.v2

/**
 * Stores only the parent component and no screen arguments.
 */
class `DaggerISAppComponent$MultiScanQuantityInputComponent_a2fdb15aFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
