package com.instacart.telvaren.v2

/**
 * Holds only the app component and exposes no factory method of its own.
 */
class `DaggerISAppComponent$AchievementLandingScreenComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
