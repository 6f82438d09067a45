/*
 * Exposes a deep-link entry point that returns an Intent opening EarningsWeekActivity from the
 * given context.
 */
package com.instacart.shopper.earnings.week

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object EarningsWeeklyDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    @Keep
    fun week(context: Context): Intent = Intent(context, EarningsWeekActivity::class.java)
}
