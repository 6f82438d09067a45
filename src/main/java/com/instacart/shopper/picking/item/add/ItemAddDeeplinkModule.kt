/*
 * Provides the static deep-link intent that opens the item add activity, without extras.
 */
package com.instacart.shopper.picking.item.add

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ItemAddDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun itemAddScreen(context: Context) = Intent(context, ItemAddActivity::class.java)
}
