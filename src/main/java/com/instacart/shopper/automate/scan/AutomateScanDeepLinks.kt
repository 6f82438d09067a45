/*
 * Maps three deep-link entry points to explicit intents, each opening one scan screen: item
 * scanning, manual barcode entry or location scanning.
 */
package com.instacart.shopper.automate.scan

import android.content.Context
import android.content.Intent
import com.instacart.shopper.automate.scan.item.ScanItemActivity
import com.instacart.shopper.automate.scan.location.ScanLocationActivity
import com.instacart.shopper.automate.scan.manual.ManualBarcodeEntryActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object AutomateScanDeepLinks {

    /**
     * JvmStatic lets Java code call this as a plain static method; the intent carries no extras,
     * so the screen starts without input.
     */
    @JvmStatic
    @ShopperDeepLink
    fun automateScanItem(context: Context): Intent {
        return Intent(context, ScanItemActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun automateManualBarcodeEntry(context: Context): Intent {
        return Intent(context, ManualBarcodeEntryActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun automateScanLocation(context: Context): Intent {
        return Intent(context, ScanLocationActivity::class.java)
    }
}
