package com.instacart.telvaren.v2

/**
 * Holds only the app component and builds no bindings itself.
 */
class `DaggerISAppComponent$PeakPayComponent_621fb0a2Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
