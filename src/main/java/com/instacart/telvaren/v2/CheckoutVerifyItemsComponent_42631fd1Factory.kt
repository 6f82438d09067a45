package com.instacart.telvaren.v2

/**
 * Keeps only the app component and holds no screen arguments of its own.
 */
class `DaggerISAppComponent$CheckoutVerifyItemsComponent_42631fd1Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
