package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no state of its own.
 */
class `DaggerISAppComponent$AddVirtualMarqetaComponent_192911f7Factory`(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    )
