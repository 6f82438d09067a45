package com.instacart.telvaren.v2

/**
 * Holds only the app-level component reference and declares nothing else.
 */
class `DaggerISAppComponent$ChatComponent_b7a54f80Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
