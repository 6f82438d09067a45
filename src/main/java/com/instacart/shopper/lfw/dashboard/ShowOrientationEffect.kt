/*
 * Dashboard effect carrying the dashboard orientation content to show, compared by value.
 */
package com.instacart.shopper.lfw.dashboard

internal data class ShowOrientationEffect(
    val dashboardOrientation: LfwDashboardOrientation,
) : LfwDashboardEffect()
