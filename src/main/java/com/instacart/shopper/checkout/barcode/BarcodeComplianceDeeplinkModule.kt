/*
 * Deep-link handler that returns an Intent opening BarcodeComplianceActivity; @JvmStatic exposes
 * it as a static method to Java callers.
 */
package com.instacart.shopper.checkout.barcode

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BarcodeComplianceDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun barcodeCompliance(context: Context): Intent {
        return Intent(context, BarcodeComplianceActivity::class.java)
    }
}
