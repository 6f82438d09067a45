package com.instacart.telvaren.v2

/**
 * Holds only the app-level component and builds no objects itself.
 */
class ScanBagsComponent_a351ab9aFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
)
