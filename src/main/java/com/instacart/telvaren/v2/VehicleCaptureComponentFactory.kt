package com.instacart.telvaren.v2

/**
 * Only holds the app component reference passed to its constructor.
 */
class `DaggerISAppComponent$VehicleCaptureComponentFactory`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
)
