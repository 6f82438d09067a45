package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no members of its own.
 */
class `DaggerISAppComponent$VirtualMarqetaNotFoundComponent_1ff8e2eeFactory`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
