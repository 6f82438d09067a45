package com.instacart.telvaren.v2

/**
 * Holds only the app component; no screen state is kept.
 */
class `DaggerISAppComponent$ForgotPasswordComponent_93d8ec70Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
