/*
 * A private singleton function that accepts any Throwable and ignores it.
 */
package com.instacart.shopper.camera.legacy

private object TakePictureNoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
