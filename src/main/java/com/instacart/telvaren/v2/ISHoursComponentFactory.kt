package com.instacart.telvaren.v2

/**
 * Holds only the component reference and declares no create method.
 */
class ISHoursComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
