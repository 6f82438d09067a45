/*
 * Exposes a deep-link entry that builds an explicit Intent opening CallStoreActivity from the
 * given Context.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object CallStoreDeepLinks {

    @ShopperDeepLink
    @JvmStatic
    fun callStore(context: Context): Intent = Intent(context, CallStoreActivity::class.java)
}
