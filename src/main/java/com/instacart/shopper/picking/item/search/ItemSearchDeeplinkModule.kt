/*
 * Builds the Intent that opens the item search screen from a shopper deep link.
 */
package com.instacart.shopper.picking.item.search

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ItemSearchDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun itemSearchSearchScreen(context: Context): Intent {
        // If ItemSearchActivity is already in the task, activities above it are closed rather than
        // stacking another copy.
        return Intent(context, ItemSearchActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
