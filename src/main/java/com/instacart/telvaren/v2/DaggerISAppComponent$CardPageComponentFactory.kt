package com.instacart.telvaren.v2

/**
 * Holds only the app-level component reference and declares nothing else.
 */
class `DaggerISAppComponent$CardPageComponentFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
