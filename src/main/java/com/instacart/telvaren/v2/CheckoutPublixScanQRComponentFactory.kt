package com.instacart.telvaren.v2

/**
 * Stores only the app component; nothing else is kept.
 */
class CheckoutPublixScanQRComponentFactory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
)
