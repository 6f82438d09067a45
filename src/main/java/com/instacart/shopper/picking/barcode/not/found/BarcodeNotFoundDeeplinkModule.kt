/*
 * Builds an explicit Intent that opens BarcodeNotFoundActivity for a deep link.
 */
package com.instacart.shopper.picking.barcode.not.found

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BarcodeNotFoundDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun barcodeNotFound(context: Context): Intent =
        Intent(context, BarcodeNotFoundActivity::class.java)
}
