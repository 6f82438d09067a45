/*
 * Supplies a second shared zero-argument function that also does nothing.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

// Empty action.
internal object SecondaryCameraButtonLambda2 : Function0<Unit> {
    override fun invoke() {}
}
