package com.instacart.shopper.help_center.webview

/**
 * analyticsApi is typed Any, so no particular API is enforced.
 */
class HelpWebViewAnalyticsImpl(
    val analyticsApi: Any,
)
