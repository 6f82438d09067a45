package com.instacart.telvaren.v2

  /**
   * Stores only the app component reference and no screen inputs.
   */
  class `DaggerISAppComponent$PromotionsComponent_c0329014Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  )
