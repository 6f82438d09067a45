package com.instacart.telvaren.v2

/**
 * Holds only the app component reference. No module or other state is bound here.
 */
class `DaggerISAppComponent$CancelOrderComponent_62fc8029Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
