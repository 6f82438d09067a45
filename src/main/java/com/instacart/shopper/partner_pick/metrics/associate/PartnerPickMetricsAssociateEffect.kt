/*
 * Side effects for the associate metrics screen; Error may carry a null throwable.
 */
package com.instacart.shopper.partner_pick.metrics.associate

sealed class PartnerPickMetricsAssociateEffect {
    data class Error(val throwable: Throwable?) : PartnerPickMetricsAssociateEffect()
}
