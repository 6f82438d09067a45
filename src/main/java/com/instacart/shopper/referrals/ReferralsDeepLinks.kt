/*
 * Provides two deep-link entry points that build explicit intents for the referrals screen and the
 * referral history screen from a given Context.
 */
package com.instacart.shopper.referrals

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReferralsDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun refer(context: Context): Intent {
        return Intent(context, ReferralsActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    fun referralHistory(context: Context): Intent {
        return Intent(context, ReferralsHistoryActivity::class.java)
    }
}
