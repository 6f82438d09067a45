package com.instacart.shopper.analytics

/**
 * A screen with an analytics name.
 */
interface NamedScreen {
    /**
     * The analytics screen this screen maps to.
     */
    val analyticsScreen: AnalyticsScreen
}
