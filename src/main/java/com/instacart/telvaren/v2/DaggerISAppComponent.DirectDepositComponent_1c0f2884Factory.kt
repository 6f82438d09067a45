package com.instacart.telvaren.v2

/**
 * Holds only the parent component; it keeps no state of its own.
 */
class `DaggerISAppComponent$DirectDepositComponent_1c0f2884Factory`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
