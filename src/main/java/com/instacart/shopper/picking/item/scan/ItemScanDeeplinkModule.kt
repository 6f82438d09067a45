/*
 * Builds the Intent that opens ItemScanActivity, exposed statically and annotated as a shopper
 * deep-link target.
 */
package com.instacart.shopper.picking.item.scan

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object ItemScanDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun itemScan(context: Context): Intent {
        return Intent(context, ItemScanActivity::class.java)
    }
}
