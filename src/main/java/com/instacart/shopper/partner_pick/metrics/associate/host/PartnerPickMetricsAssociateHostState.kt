/*
 * Holds the host screen's view state, which is only a loading flag, off by default.
 */
package com.instacart.shopper.partner_pick.metrics.associate.host

data class PartnerPickMetricsAssociateHostState(
    val loading: Boolean = false,
)
