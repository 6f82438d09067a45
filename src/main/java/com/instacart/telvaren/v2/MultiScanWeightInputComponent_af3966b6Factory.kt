package com.instacart.telvaren.v2

/**
 * Stores only the parent component and no screen arguments.
 */
class `DaggerISAppComponent$MultiScanWeightInputComponent_af3966b6Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
