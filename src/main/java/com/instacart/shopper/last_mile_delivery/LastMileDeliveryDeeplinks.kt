/*
 * Exposes a static deep-link entry that builds an explicit Intent opening LmdArrivalActivity from
 * the given Context, with no extras or flags added.
 */
package com.instacart.shopper.last_mile_delivery

import android.content.Context
import android.content.Intent
import com.instacart.shopper.last_mile_delivery.store_arrival.LmdArrivalActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object LastMileDeliveryDeeplinks {

    @ShopperDeepLink
    @JvmStatic
    fun lastMileArrival(context: Context): Intent {
        return Intent(context, LmdArrivalActivity::class.java)
    }

}
