package com.instacart.telvaren.v2

/**
 * Holds only the app component and declares no members of its own.
 */
class `DaggerISAppComponent$ISPSBypassActionRequiredComponentFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
