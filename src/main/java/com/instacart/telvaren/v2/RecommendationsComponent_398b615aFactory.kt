package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and keeps no other state.
 */
class `DaggerISAppComponent$RecommendationsComponent_398b615aFactory`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
