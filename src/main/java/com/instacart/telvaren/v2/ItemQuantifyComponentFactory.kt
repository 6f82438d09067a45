package com.instacart.telvaren.v2

/**
 * Holds only the app component. Quantify-specific values are supplied when the component is
 * created.
 */
class `DaggerISAppComponent$ItemQuantifyComponentFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
