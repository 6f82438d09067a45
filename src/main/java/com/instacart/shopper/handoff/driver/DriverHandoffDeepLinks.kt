/*
 * Builds the Intent that opens DriverHandoffActivity, exposed as a static deep-link target with no
 * extras attached.
 */
package com.instacart.shopper.handoff.driver

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DriverHandoffDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun driverHandoff(context: Context): Intent {
        return Intent(context, DriverHandoffActivity::class.java)
    }
}
