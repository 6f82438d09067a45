/*
 * Builds an explicit Intent that opens MoveItemActivity, exposed as a static function with the
 * ShopperDeepLink annotation.
 */
package com.instacart.shopper.delivery.moveitem

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object MoveItemsDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun moveItems(context: Context): Intent {
        return Intent(context, MoveItemActivity::class.java)
    }
}
