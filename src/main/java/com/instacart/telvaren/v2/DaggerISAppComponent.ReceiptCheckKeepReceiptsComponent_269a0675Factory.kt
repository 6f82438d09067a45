package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no per-screen values.
 */
class `DaggerISAppComponent$ReceiptCheckKeepReceiptsComponent_269a0675Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
