package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and keeps no other state.
 */
class `DaggerISAppComponent$RecommendedReplacementsComponent_0c2312c7Factory`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
