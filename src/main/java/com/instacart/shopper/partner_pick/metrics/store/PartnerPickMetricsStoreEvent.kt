/*
 * Lists the screen's inputs: load, a time-range choice, opening one associate by id, or opening
 * all associates.
 */
package com.instacart.shopper.partner_pick.metrics.store

sealed class PartnerPickMetricsStoreEvent {

    class ScreenLoad : PartnerPickMetricsStoreEvent()

    data class SelectTimeRange(
        val timeRange: PartnerPickMetricsTimeRange,
    ) : PartnerPickMetricsStoreEvent()

    data class ViewAssociate(
        val associateId: Long,
    ) : PartnerPickMetricsStoreEvent()

    class ViewAllAssociates : PartnerPickMetricsStoreEvent()

    /**
     * Equality ignores fields, so any two SelectTimeRange events are equal.
     */
    override fun equals(other: Any?) = this.javaClass == other?.javaClass

    override fun hashCode() = this.javaClass.hashCode()
}
