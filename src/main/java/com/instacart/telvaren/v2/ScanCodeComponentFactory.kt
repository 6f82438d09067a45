package com.instacart.telvaren.v2

/**
 * Holds only the app-level component and builds no objects itself.
 */
class ScanCodeComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
)
