package com.instacart.telvaren.v2

  /**
   * Stores only the app component reference and no screen inputs.
   */
  class `DaggerISAppComponent$QuantityFoundComponent_63aadc45Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  )
