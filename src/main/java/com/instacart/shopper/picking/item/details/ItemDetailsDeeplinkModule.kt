/*
 * Builds a bare Intent that opens ItemDetailsActivity, adding no extras, from a static method
 * tagged ShopperDeepLink.
 */
package com.instacart.shopper.picking.item.details

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal object ItemDetailsDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun itemDetailsScreen(context: Context): Intent {
        return Intent(context, ItemDetailsActivity::class.java)
    }
}
