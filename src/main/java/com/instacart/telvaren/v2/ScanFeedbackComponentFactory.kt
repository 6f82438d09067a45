package com.instacart.telvaren.v2

/**
 * Holds only the app component and no per-screen values.
 */
class `DaggerISAppComponent$ScanFeedbackComponent_5f62c01bFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
