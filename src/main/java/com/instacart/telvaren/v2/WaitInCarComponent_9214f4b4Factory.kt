package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no members of its own.
 */
class `DaggerISAppComponent$WaitInCarComponent_9214f4b4Factory`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
