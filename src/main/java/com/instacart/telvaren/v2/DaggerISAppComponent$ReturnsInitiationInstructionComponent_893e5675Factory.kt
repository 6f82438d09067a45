package com.instacart.telvaren.v2

/**
 * Holds only the app component. The module and delivery id are supplied to the Impl instead.
 */
class `DaggerISAppComponent$ReturnsInitiationInstructionComponent_893e5675Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
