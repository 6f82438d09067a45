package com.instacart.telvaren.v2

/**
 * Holds only the app component. Per-photo values are supplied when the component is created.
 */
class `DaggerISAppComponent$ItemPhotoComponent_f249bc6bFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
