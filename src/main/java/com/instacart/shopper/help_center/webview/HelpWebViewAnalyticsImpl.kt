package com.instacart.shopper.help_center.webview

import com.instacart.shopper.analytics.AnalyticsApi

/**
 * The analytics API the help web view tracks its events through.
 */
class HelpWebViewAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
)
