/*
 * Maps the two customer delivery deep links to intents for their activities.
 */
package com.instacart.shopper.delivering.customer.mia

import android.content.Context
import android.content.Intent
import com.instacart.shopper.delivering.customer.mia.tounattended.CustomerMiaToUnattendedActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object CustomerMiaDeeplinkModule {

    /**
     * The intent sets no extras, so CustomerMiaActivity reads no ids from it and both fall back to
     * -1L.
     */
    @JvmStatic
    @ShopperDeepLink
    fun customerMia(context: Context): Intent {
        return Intent(context, CustomerMiaActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun customerMiaToUnattended(context: Context): Intent {
        return Intent(context, CustomerMiaToUnattendedActivity::class.java)
    }
}
