package com.instacart.telvaren.v2

/**
 * Holds only the app-level component reference and declares nothing else.
 */
class `DaggerISAppComponent$CardsPageComponent_9d04c218Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
