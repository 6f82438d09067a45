/*
 * Holds fixed dashboard values. These are a chat and inbox icon set that points at the
 * conversations and inbox summary routes, the default tab id list, and a check on the home state's
 * tabs.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.R
import com.instacart.telvaren.inbox.navigation.InboxSummaryRoute
import com.instacart.shopper.data.dashboard.DashboardMessageIcon
import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.data.dashboard.DashboardMessageType
import com.instacart.shopper.navigation.Route

internal val errorDashboardMessageIcons = DashboardMessageIcons(
    icons = listOf(
        DashboardMessageIcon(
            type = DashboardMessageType.CHAT,
            deeplink = Route.Communication.Conversations().routeUri
        ),
        DashboardMessageIcon(
            type = DashboardMessageType.INBOX,
            deeplink = InboxSummaryRoute(source = "inbox").routeUri
        )
    )
)

internal val defaultTabIds = listOf(R.id.navigation_shop, R.id.navigation_home)

/**
 * Returns true if any tab has the shop id, whatever its position and whatever other tabs exist.
 */
internal fun HomeState.isMapFirstExperience(): Boolean {
  return tabs.any { it.itemId == R.id.navigation_shop }
}
