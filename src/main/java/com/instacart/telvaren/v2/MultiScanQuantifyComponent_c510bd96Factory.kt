package com.instacart.telvaren.v2

/**
 * Stores only the parent component and no screen arguments.
 */
class `DaggerISAppComponent$MultiScanQuantifyComponent_c510bd96Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
