/*
 * Exposes a deep-link entry point that returns an explicit Intent opening the batch summary
 * activity for the given context.
 */
package com.instacart.shopper.earnings.batchsummary.navigation

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.instacart.shopper.earnings.batchsummary.ui.EarningsBatchSummaryActivity
import com.instacart.shopper.navigation.ShopperDeepLink

public object EarningsBatchSummaryDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    @Keep
    public fun batchSummary(context: Context): Intent {
        return Intent(context, EarningsBatchSummaryActivity::class.java)
    }
}
