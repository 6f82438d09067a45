/*
 * Function object that takes a Throwable and does nothing with it.
 */
package com.instacart.shopper.checkout.barcode

internal object AnimateTimerErrorHandler: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
