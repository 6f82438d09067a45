/*
 * Waits 800 milliseconds, then tells the given temp photo frame to auto-dismiss itself.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import com.instacart.shopper.camera.receipt.ocr.impl.TempPhotoFrame
import kotlinx.coroutines.delay

internal suspend fun autoDismissTempPhotoFrame(frame: TempPhotoFrame) {
    delay(800L)
    frame.onAutoDismiss()
}
