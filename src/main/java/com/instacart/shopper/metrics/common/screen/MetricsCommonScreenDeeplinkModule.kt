/*
 * Two deep-link handlers, both returning an explicit intent that opens
 * MetricsCommonScreenActivity.
 */
package com.instacart.shopper.metrics.common.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.navigation.ShopperDeepLink

object MetricsCommonScreenDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun metricsCommonScreen(context: Context): Intent {
        return Intent(context, MetricsCommonScreenActivity::class.java)
    }

    @ShopperDeepLink
    @JvmStatic
    fun yourStatsScreenFromLegacyDeeplink(
        context: Context,
        extras: Bundle
    ): Intent {
        val intent = Intent(context, MetricsCommonScreenActivity::class.java)

        // The stats URI is stored under "deep_link_uri" in the extras bundle passed in, which
        // changes the caller's bundle in place.
        extras.putString(
            "deep_link_uri",
            "telvaren://metrics/your_stats"
        )
        return intent
    }
}
