package com.instacart.telvaren.v2

/**
 * Keeps only the app component and holds no screen arguments of its own.
 */
class `DaggerISAppComponent$CheckoutSelfPaddingSmsComponent_c6893d61Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
