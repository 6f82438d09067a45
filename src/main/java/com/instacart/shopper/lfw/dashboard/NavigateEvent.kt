/*
 * Dashboard event carrying a deeplink, which BannerCarousel sends when a banner is clicked.
 */
package com.instacart.shopper.lfw.dashboard

internal data class NavigateEvent(
    val deeplink: String,
) : LfwDashboardEvent()
