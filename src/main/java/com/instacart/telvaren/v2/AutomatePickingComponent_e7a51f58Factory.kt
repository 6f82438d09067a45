package com.instacart.telvaren.v2

/**
 * Holds only the parent component reference.
 */
class `DaggerISAppComponent$AutomatePickingComponent_e7a51f58Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
