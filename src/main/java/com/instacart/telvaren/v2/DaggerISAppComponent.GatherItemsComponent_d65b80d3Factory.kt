package com.instacart.telvaren.v2

/**
 * Holds only the app component; no screen state is kept.
 */
class `DaggerISAppComponent$GatherItemsComponent_d65b80d3Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
