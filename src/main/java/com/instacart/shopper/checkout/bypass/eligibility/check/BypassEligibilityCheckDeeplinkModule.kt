/*
 * Maps the bypass eligibility check deep link to an Intent that opens
 * BypassEligibilityCheckActivity from the given context, with no extras or flags.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BypassEligibilityCheckDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun bypassEligibilityCheck(context: Context): Intent {
        return Intent(context, BypassEligibilityCheckActivity::class.java)
    }
}
