package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference.
 */
class `DaggerISAppComponent$AutomateScanComponent_81f4163aFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
