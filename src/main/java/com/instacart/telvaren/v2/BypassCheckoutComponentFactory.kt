package com.instacart.telvaren.v2

/**
 * Holds only the app component reference. No module or other state is bound here.
 */
class `DaggerISAppComponent$BypassCheckoutComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
