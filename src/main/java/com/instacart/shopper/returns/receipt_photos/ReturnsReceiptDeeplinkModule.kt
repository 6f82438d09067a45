/*
 * Deep-link entry point that builds an Intent opening ReceiptPhotosActivity from the given
 * Context.
 */
package com.instacart.shopper.returns.receipt_photos

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReturnsReceiptDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun returnReceiptPhotosActivity(
        context: Context
    ): Intent = Intent(context, ReceiptPhotosActivity::class.java)
}
