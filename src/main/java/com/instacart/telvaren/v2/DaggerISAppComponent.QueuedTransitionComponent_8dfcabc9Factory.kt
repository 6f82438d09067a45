package com.instacart.telvaren.v2

  /**
   * Stores only the app component reference and no screen inputs.
   */
  class `DaggerISAppComponent$QueuedTransitionComponent_8dfcabc9Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
  )
