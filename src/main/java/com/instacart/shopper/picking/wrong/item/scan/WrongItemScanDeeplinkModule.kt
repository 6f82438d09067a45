/*
 * Exposes a deep-link factory that builds an explicit Intent for WrongItemScanActivity; @JvmStatic
 * makes it a static method for Java callers.
 */
package com.instacart.shopper.picking.wrong.item.scan

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object WrongItemScanDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun wrongItemScanActivity(context: Context): Intent {
        return Intent(context, WrongItemScanActivity::class.java)
    }
}
