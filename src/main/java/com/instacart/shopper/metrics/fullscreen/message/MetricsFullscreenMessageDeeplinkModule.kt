/*
 * Builds an explicit intent to the full-screen message activity and marks it as a deep-link
 * target. The intent is returned without any extras of its own.
 */
package com.instacart.shopper.metrics.fullscreen.message

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object MetricsFullscreenMessageDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun metricsFullscreenMessage(context: Context): Intent {
        return Intent(context, MetricsFullscreenMessageActivity::class.java)
    }
}
