package com.instacart.telvaren.v2

/**
 * Keeps only the parent component and holds no per-screen inputs itself.
 */
class `DaggerISAppComponent$AislePhotoFrictionComponent_5a5bba76Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
