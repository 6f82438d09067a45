/*
 * Maps the active-delivery deep link to an Intent that opens ActiveDeliveryActivity from the given
 * context, with no extras or flags added.
 */
package com.instacart.shopper.delivering

import android.content.Context
import android.content.Intent
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object ActiveDeliveryDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun activeDelivery(context: Context): Intent {
        return Intent(context, ActiveDeliveryActivity::class.java)
    }
}
