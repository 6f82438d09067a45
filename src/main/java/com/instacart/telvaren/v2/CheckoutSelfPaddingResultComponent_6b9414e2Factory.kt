package com.instacart.telvaren.v2

/**
 * Keeps only the app component and holds no screen arguments of its own.
 */
class `DaggerISAppComponent$CheckoutSelfPaddingResultComponent_6b9414e2Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
