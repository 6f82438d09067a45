/*
 * Wraps one finished screen load's toolbar title, icon and fetched performance for the view
 * model's reducer.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import com.instacart.design.icon.Icon

sealed class PartnerPickMetricsAssociateResult {
    data class ScreenLoad(
        val title: String?,
        val toolbarIcon: Icon?,
        val performance: PartnerPickMetricsAssociatePerformance,
    ) : PartnerPickMetricsAssociateResult()
}
