package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no other state.
 */
class `DaggerISAppComponent$ForceMarkBagsComponentFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
