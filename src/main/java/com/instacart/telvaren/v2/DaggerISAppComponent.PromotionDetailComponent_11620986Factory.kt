package com.instacart.telvaren.v2

  /**
   * Stores only the app component reference and no screen inputs.
   */
  class `DaggerISAppComponent$PromotionDetailComponent_11620986Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  )
