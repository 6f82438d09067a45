/*
 * Exposes a static deep-link entry that builds an explicit Intent opening WrongItemActivity,
 * adding no extras itself.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DeliveryItemScanDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun wrongItem(context: Context): Intent = Intent(context, WrongItemActivity::class.java)
}
