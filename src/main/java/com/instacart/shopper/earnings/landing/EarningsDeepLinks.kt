/*
 * Builds an explicit Intent for ISEarningsLandingContainerActivity with no extras or flags,
 * exposed statically and marked with @ShopperDeepLink.
 */
package com.instacart.shopper.earnings.landing

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object EarningsDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun earnings(context: Context): Intent {
        return Intent(context, ISEarningsLandingContainerActivity::class.java)
    }
}
