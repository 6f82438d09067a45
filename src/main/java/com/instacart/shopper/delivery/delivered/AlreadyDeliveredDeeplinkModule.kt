/*
 * Builds the Intent for the deep link, which starts AlreadyDeliveredActivity without adding any
 * extras of its own.
 */
package com.instacart.shopper.delivery.delivered

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AlreadyDeliveredDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun alreadyDelivered(context: Context): Intent = Intent(context, AlreadyDeliveredActivity::class.java)
}
