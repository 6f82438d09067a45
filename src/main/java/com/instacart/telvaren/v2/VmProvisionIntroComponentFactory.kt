package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no members of its own.
 */
class `DaggerISAppComponent$VmProvisionIntroComponentFactory`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
