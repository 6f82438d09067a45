/*
 * Screen state that the view model's reducer builds: a loading flag, toolbar contents and the
 * performance shown.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import com.instacart.design.icon.Icon

data class PartnerPickMetricsAssociateState(
    val loading: Boolean = false,
    val title: String? = null,
    val toolbarIcon: Icon? = null,
    val performance: PartnerPickMetricsAssociatePerformance = PartnerPickMetricsAssociatePerformance(),
) {
    /**
     * Computed at construction, so every copy rebuilds it.
     */
    val toolbarConfiguration: ToolbarConfiguration = ToolbarConfiguration(title, toolbarIcon)
}
