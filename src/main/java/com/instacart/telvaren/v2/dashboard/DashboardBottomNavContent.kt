/*
 * Renders the dashboard bottom navigation for the given HomeState and sends each tab selection to
 * the activity's event stream as an UpdateCurrentTabEvent.
 */
package com.instacart.telvaren.v2.dashboard

import androidx.compose.runtime.Composable

import com.instacart.telvaren.v2.dashboard.bottombar.DashboardBottomNav

class DashboardBottomNavContent(
    private val state: HomeState,
    private val activity: ISHomeActivity
) {

    @Composable
    operator fun invoke() {
        DashboardBottomNav(
            state,
            activity.analyticsApi,
            { routingTab ->
                activity.events.accept(
                    UpdateCurrentTabEvent(routingTab)
                )
            }
        )
    }
}
