package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no build method.
 */
class MarqetaActivationComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
