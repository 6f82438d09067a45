package com.instacart.telvaren.v2

/**
 * Carries only the app-wide component, holding no per-delivery values.
 */
class `DaggerISAppComponent$DeliveryScanComponent_849137ebFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
