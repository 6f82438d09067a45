/*
 * Registers a ShopperDeepLink entry point as a static method that returns an Intent opening
 * LeaveCertainItemsUnbaggedActivity with no extras added.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object LeaveCertainItemsUnbaggedDeeplinkModule {
    @[JvmStatic ShopperDeepLink]
    fun leaveCertainItemsUnbagged(context: Context): Intent = Intent(context, LeaveCertainItemsUnbaggedActivity::class.java)
}
