/*
 * Builds Intents that open the performance metrics screens; each builder is a static,
 * deep-link-annotated factory aimed at one activity, and only the landing-screen builder attaches
 * extras.
 */
package com.instacart.shopper.performance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.navigation.getDeepLinkUri
import com.instacart.shopper.performance.feedback.ShopperMetricsUserFeedbackActivity
import com.instacart.shopper.performance.legacy.ISPerfMetricsLandingActivity
import com.instacart.shopper.performance.legacy.ISPerfMetricsSpeedDataActivity

object MetricsDeeplinks {
    /**
     * Turns the deep-link params into a URI through getDeepLinkUri and stores its string form
     * under the "routing_url" extra of this Intent.
     */
    private fun Intent.addRoutingUrl(params: Bundle) {
        putExtra("routing_url", getDeepLinkUri(params).toString())
    }

    @JvmStatic
    @ShopperDeepLink
    fun metricsSubpage(context: Context, params: Bundle): Intent = Intent(
        context,
        ISPerfMetricsLandingActivity::class.java
    ).apply {
        addRoutingUrl(params)
    }

    @JvmStatic
    @ShopperDeepLink
    fun speedDetail(context: Context): Intent = Intent(
        context,
        ISPerfMetricsSpeedDataActivity::class.java
    )

    @JvmStatic
    @ShopperDeepLink
    fun userFeedback(context: Context): Intent = Intent(
        context,
        ShopperMetricsUserFeedbackActivity::class.java
    )
}
