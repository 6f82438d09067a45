package com.instacart.telvaren.v2

/**
 * Holds only the app component and no per-screen values.
 */
class `DaggerISAppComponent$SelectReplacementOptionsComponent_e4f7eb02Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
