package com.instacart.shopper.consent.support.ui.banner

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Single

/**
 * Builds the consent banner sheet; the callbacks carry its navigation and completion.
 */
interface ConsentBannerSheetDelegateFactory {
    fun create(callbacks: Callbacks): Single<ConsentBannerSheetDelegate>

    /**
     * Hooks for navigating to a route and reporting completion.
     */
    interface Callbacks {
        fun navigateToRoute(route: Route)
        fun onFinished()
    }
}
