package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and declares no other state.
 */
class `DaggerISAppComponent$BlockCustomerComponent_04237b8aFactory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
