package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no per-screen values.
 */
class `DaggerISAppComponent$ReceiptCheckIntroComponent_816888dfFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
