package com.instacart.shopper.earnings.weeklyadjustment

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

/**
 * Deep link entry that returns an explicit intent opening WeeklyAdjustmentActivity, with no extras
 * or data set.
 */
object WeeklyAdjustmentDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun weeklyAdjustment(context: Context) = Intent(context, WeeklyAdjustmentActivity::class.java)
}
