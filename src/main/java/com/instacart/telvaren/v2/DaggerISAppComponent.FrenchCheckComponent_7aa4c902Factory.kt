package com.instacart.telvaren.v2

/**
 * Holds only the app component; no screen state is kept.
 */
class `DaggerISAppComponent$FrenchCheckComponent_7aa4c902Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
