package com.instacart.telvaren.v2

/**
 * Holds only the app component reference; everything else is resolved through iSAppComponentImpl.
 */
public class `DaggerISAppComponent$BatchDetailsWithRpcComponent_d90ed7acFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
