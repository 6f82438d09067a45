package com.instacart.telvaren.v2

/**
 * Holds only the parent app component and carries no other state.
 */
class `DaggerISAppComponent$Shop2BagComponentFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
