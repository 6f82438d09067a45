/*
 * Immutable home-screen state. HomeVM starts from the all-defaults instance and replaces it with
 * copy calls, one result at a time, so every field keeps its default until a matching result
 * arrives.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.R
import com.instacart.shopper.data.dashboard.DashboardMessageIcons

data class HomeState(
  val dashboardMenuIcons: DashboardMessageIcons = DashboardMessageIcons(emptyList()),
  val currentTab: Int = R.id.navigation_home,
  val tabs: List<BottomNavMenuItem> = emptyList(),
  val isHeaderVisible: Boolean = true,
  val showLfwDashboard: Boolean = false,
  val cacheBuster: Long = 0L,
  val userHasActiveBatch: Boolean = true,
  val bottomNavigationVisible: Boolean = false
)
