package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no per-screen values.
 */
class `DaggerISAppComponent$ReceiptCheckComponent_48bd8a8fFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
