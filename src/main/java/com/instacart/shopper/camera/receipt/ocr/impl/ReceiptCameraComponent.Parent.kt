/*
 * Lets a parent component supply the factory that builds receipt camera components.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ReceiptCameraComponent {
    interface Parent {
        fun receiptCameraComponent(): DaggerISAppComponent.ReceiptCameraComponentFactory
    }
}
