package com.instacart.telvaren.v2

/**
 * Holds only the app component reference; everything else is resolved through iSAppComponentImpl.
 */
public class `DaggerISAppComponent$BatchAcceptanceSheetComponent_535aaa34Factory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
