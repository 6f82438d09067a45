/*
 * Supplies one shared zero-argument function whose invocation has no effect.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

// Empty action.
internal object SecondaryCameraButtonLambda1 : Function0<Unit> {
    override fun invoke() {}
}
