package com.instacart.telvaren.v2

/**
 * Holds only the app component; no screen state is kept.
 */
class `DaggerISAppComponent$FullscreenImageViewerComponent_00c15605Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
