package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and declares no other state.
 */
class `DaggerISAppComponent$BatchOfferExclusivityComponent_ebe841f2Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
