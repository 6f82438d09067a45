package com.instacart.shopper.consent.support.ui.banner

import com.instacart.shopper.navigation.Route

/**
 * Hooks for navigating to a route and reporting completion.
 */
interface `ConsentBannerSheetDelegateFactory$Callbacks` {
    fun navigateToRoute(route: Route)
    fun onFinished()
}
