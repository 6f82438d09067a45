/*
 * Builds the Intent that opens ReceiptCameraActivity; @JvmStatic exposes camera as a static method
 * to Java callers.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReceiptCameraDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun camera(context: Context): Intent {
        return Intent(context, ReceiptCameraActivity::class.java)
    }

}
