package com.instacart.telvaren.v2

  /**
   * Stores only the app component reference and no screen inputs.
   */
  class `DaggerISAppComponent$ProfileComponent_0e69bc96Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  )
