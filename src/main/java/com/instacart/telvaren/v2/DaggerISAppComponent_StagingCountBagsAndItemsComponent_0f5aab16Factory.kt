package com.instacart.telvaren.v2

/**
 * Keeps a reference to the parent component and declares no other members.
 */
class `DaggerISAppComponent$StagingCountBagsAndItemsComponent_0f5aab16Factory` constructor(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
