/*
 * Screen events compared by class alone, so any two ScreenLoad instances are equal and hash alike.
 */
package com.instacart.shopper.partner_pick.metrics.associate

sealed class PartnerPickMetricsAssociateEvent {
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.javaClass
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }

    class ScreenLoad : PartnerPickMetricsAssociateEvent()
}
