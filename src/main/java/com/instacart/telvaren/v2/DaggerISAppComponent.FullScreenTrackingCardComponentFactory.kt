package com.instacart.telvaren.v2

/**
 * Holds only the app component; no screen state is kept.
 */
class `DaggerISAppComponent$FullScreenTrackingCardComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
