/*
 * Exposes a deep-link handler that builds an explicit Intent for DeliveryScanActivity from the
 * given Context, with no extras or flags.
 */
package com.instacart.shopper.delivery.scan

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DeliveryScanDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun deliveryScan(context: Context): Intent {
        return Intent(context, DeliveryScanActivity::class.java)
    }
}
