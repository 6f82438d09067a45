package com.instacart.telvaren.v2

/**
 * Holds the app component that signature components are built from.
 */
class `DaggerISAppComponent$SignatureComponent_7398b362Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
