package com.instacart.telvaren.v2

/**
 * Only carries the parent component; no per-screen inputs are needed.
 */
class `DaggerISAppComponent$AppHealthComponent_26426ec3Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
