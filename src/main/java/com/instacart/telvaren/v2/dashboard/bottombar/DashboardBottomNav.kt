/*
 * Builds the dashboard's bottom navigation bar from the tabs in HomeState. It draws nothing when
 * the bar is hidden or there are no tabs. Each tab is mapped to a spec holding its icon, label,
 * active flag, badge flag and click action. A click logs a "home.bottom_nav" analytics event and
 * then passes the tab's itemId to eventConsumer. The spec list is memoized and shown inside a
 * Footer.
 */
package com.instacart.telvaren.v2.dashboard.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Footer
import com.instacart.telvaren.R
import com.instacart.telvaren.v2.dashboard.Account
import com.instacart.telvaren.v2.dashboard.ActiveOrders
import com.instacart.telvaren.v2.dashboard.Earnings
import com.instacart.telvaren.v2.dashboard.Home
import com.instacart.telvaren.v2.dashboard.HomeState
import com.instacart.telvaren.v2.dashboard.Inbox
import com.instacart.telvaren.v2.dashboard.PartnerPickMetrics
import com.instacart.telvaren.v2.dashboard.Ratings
import com.instacart.telvaren.v2.dashboard.Schedule
import com.instacart.telvaren.v2.dashboard.Shop
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.dashboard.DashboardMessageType
import com.instacart.telvaren.inbox.R as InboxR
import com.instacart.shopper.account.impl.R as AccountR
import com.instacart.shopper.earnings.landing.impl.R as EarningsR
import com.instacart.shopper.schedule.impl.R as ScheduleR

@Composable
fun DashboardBottomNav(state: HomeState, analyticsApi: AnalyticsApi, eventConsumer: (Int) -> Unit) {
    // When the bar is hidden, the function returns before drawing anything.
    if (!state.bottomNavigationVisible) return
    val items = state.tabs
    // This guard is required: without it, items.first() on the next line would throw on an empty
    // tab list.
    if (items.isEmpty()) return
    // If no tab's itemId matches state.currentTab, the first tab is highlighted instead. For
    // example, with tabs whose ids are 1 and 2 and a currentTab of 7, tab 1 is shown as active.
    val currentTab = items.find { it.itemId == state.currentTab } ?: items.first()
    // The list is rebuilt only when the tabs, the resolved current tab or the menu icons change;
    // otherwise the cached specs are reused.
    val activeTabs by remember(items, currentTab, state.dashboardMenuIcons) {
        derivedStateOf {
            state.tabs.map { item ->
                val isActive = currentTab == item
                when (item) {
                    is Shop -> ShopperBottomBarTabSpec(Icons.Bag, isActive, ResourceText(R.string.shop), false) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "shop"))
                        eventConsumer(item.itemId)
                    }
                    is Home -> ShopperBottomBarTabSpec(Icons.Home, isActive, ResourceText(R.string.is_home), false) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "home"))
                        eventConsumer(item.itemId)
                    }
                    is Earnings -> ShopperBottomBarTabSpec(Icons.Dollar, isActive, ResourceText(EarningsR.string.is_earningsLanding_toolbarTitle), false) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "earnings"))
                        eventConsumer(item.itemId)
                    }
                    is ActiveOrders -> ShopperBottomBarTabSpec(Icons.Order, isActive, ResourceText(R.string.text_orders), false) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "orders"))
                        eventConsumer(item.itemId)
                    }
                    is PartnerPickMetrics -> ShopperBottomBarTabSpec(Icons.Graph, isActive, ResourceText(R.string.is_ratings), false) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "ratings"))
                        eventConsumer(item.itemId)
                    }
                    is Ratings -> ShopperBottomBarTabSpec(Icons.Graph, isActive, ResourceText(R.string.is_ratings), false) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "ratings"))
                        eventConsumer(item.itemId)
                    }
                    is Inbox -> ShopperBottomBarTabSpec(Icons.Mail, isActive, ResourceText(InboxR.string.inbox), state.dashboardMenuIcons.icons.any { it.type == DashboardMessageType.INBOX && it.badgeText != null }) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "inbox"))
                        eventConsumer(item.itemId)
                    }
                    is Account -> ShopperBottomBarTabSpec(Icons.Account, isActive, ResourceText(AccountR.string.account), state.dashboardMenuIcons.icons.any { it.type == DashboardMessageType.CHAT && it.badgeText != null }) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "account"))
                        eventConsumer(item.itemId)
                    }
                    is Schedule -> ShopperBottomBarTabSpec(Icons.Date, isActive, ResourceText(ScheduleR.string.schedule), false) {
                        analyticsApi.track(AnalyticsEvent("home.bottom_nav", "schedule"))
                        eventConsumer(item.itemId)
                    }
                }
            }
        }
    }
    // The bar sits in a Footer with no divider line above it.
    Footer(showDivider = false) {
        ShopperBottomBar(activeTabs)
    }
}
