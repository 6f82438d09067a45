package com.instacart.telvaren.v2

/**
 * Holds only the app component reference. No module is bound here.
 */
class `DaggerISAppComponent$CallStoreComponent_799c2891Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
