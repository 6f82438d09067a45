package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference and builds nothing itself.
 */
class `DaggerISAppComponent$ShopperMetricsUserFeedbackComponent_0b81e5b6Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  )
