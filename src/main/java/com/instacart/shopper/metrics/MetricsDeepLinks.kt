/*
 * Deeplink entry points for the metrics screens. Each function builds an explicit Intent to a
 * summary activity and adds no extras; Keep stops the functions from being stripped.
 */
package com.instacart.shopper.metrics

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.instacart.shopper.metrics.summary.HistoricalSummariesActivity
import com.instacart.shopper.metrics.summary.SummaryDetailActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object MetricsDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    @Keep
    fun historicalSummaries(context: Context): Intent {
        return Intent(context, HistoricalSummariesActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    @Keep
    fun historicalSummaryDetail(context: Context): Intent {
        return Intent(context, SummaryDetailActivity::class.java)
    }

    @JvmStatic
    @ShopperDeepLink
    @Keep
    fun endOfDaySummary(context: Context): Intent {
        // This builds the same intent as historicalSummaryDetail, so the target activity cannot
        // tell the two links apart from the intent alone.
        return Intent(context, SummaryDetailActivity::class.java)
    }
}
