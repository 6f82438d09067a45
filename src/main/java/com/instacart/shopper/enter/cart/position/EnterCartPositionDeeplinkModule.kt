/*
 * Builds an explicit Intent to EnterCartPositionActivity for the ShopperDeepLink entry point,
 * without adding any extras itself.
 */
package com.instacart.shopper.enter.cart.position

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object EnterCartPositionDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun enterCartPosition(context: Context): Intent {
        return Intent(context, EnterCartPositionActivity::class.java)
    }
}
