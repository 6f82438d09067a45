package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and keeps no per-screen state.
 */
class `DaggerISAppComponent$LfwInfoSheetComponent_6e6599caFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
