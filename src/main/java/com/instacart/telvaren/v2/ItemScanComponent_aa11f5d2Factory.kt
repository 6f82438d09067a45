package com.instacart.telvaren.v2

/**
 * Keeps only the app component reference; it carries no other state.
 */
class `DaggerISAppComponent$ItemScanComponent_aa11f5d2Factory`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
