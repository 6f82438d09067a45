package com.instacart.telvaren.v2

/**
 * Holds only the app component and keeps no other state.
 */
class `DaggerISAppComponent$ForceMarkBagLocationComponent_11257f6fFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
)
