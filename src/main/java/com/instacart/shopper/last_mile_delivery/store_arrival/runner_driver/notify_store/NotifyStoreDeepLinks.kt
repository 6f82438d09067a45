/*
 * Builds an explicit Intent for NotifyStoreActivity that carries no extras. The activity therefore
 * falls back to a batch id of -1 and BatchSupportType.UNKNOWN.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object NotifyStoreDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun notifyStore(context: Context): Intent {
        return Intent(context, NotifyStoreActivity::class.java)
    }
}
