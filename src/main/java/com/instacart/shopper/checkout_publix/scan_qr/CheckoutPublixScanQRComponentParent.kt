package com.instacart.shopper.checkout_publix.scan_qr

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CheckoutPublixScanQRComponentParent {
    /**
     * Callers get the scan-QR subcomponent factory through this and build the subcomponent from
     * it.
     */
    fun checkoutPublixScanQRComponent(): DaggerISAppComponent.CheckoutPublixScanQRComponent_20df7546Factory
}
