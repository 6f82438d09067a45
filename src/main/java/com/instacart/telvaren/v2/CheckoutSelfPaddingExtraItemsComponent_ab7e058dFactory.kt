package com.instacart.telvaren.v2

/**
 * Keeps only the app component and holds no screen arguments of its own.
 */
class `DaggerISAppComponent$CheckoutSelfPaddingExtraItemsComponent_ab7e058dFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
