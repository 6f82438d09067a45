/*
 * Builds an explicit intent that opens ReceiptScanActivity for the receipt scan deep link;
 * @JvmStatic exposes it as a static Java method.
 */
package com.instacart.shopper.receipt.scan

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReceiptScanDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun receiptScan(context: Context): Intent = Intent(context, ReceiptScanActivity::class.java)
}
