/*
 * Deep-link entry point that builds an explicit Intent opening RefundItemsActivity from the given
 * Context.
 */
package com.instacart.shopper.delivery.refund.items

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object RefundItemsDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun certifiedRefund(context: Context): Intent {
        return Intent(context, RefundItemsActivity::class.java)
    }
}
