package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and carries no other state.
 */
class `DaggerISAppComponent$ForcemarkVerificationResultComponent_b99ff833Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
