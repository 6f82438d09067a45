/*
 * Declares read-only properties that an implementing class supplies for one batch: its pay total
 * and breakdown, the store and its address, deliveries, and optional sections, cards, pins and
 * timeline steps.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.data.batch.ISWarehouse

/**
 * A day's batch with its earnings, places and timeline, as the batch summary reads it.
 */
interface EarningsDayBatch {
    val noticeMessage: String?
    val timeZone: String
    /**
     * Together with timeZone and earnings, this is one of the three members an implementation must
     * always provide as non-null; every other member may be null.
     */
    val earningsTotal: String
    val earnings: List<ISEarningsBreakdown>
    val warehouse: ISWarehouse?
    val warehouseLocation: ISEarningsAddress?
    val orderDeliveries: List<ISEarningsOrderDelivery>?
    val earningsSection: EarningsSection?
    val detailsSection: EarningsSection?
    val tipCard: TipCard?
    val warehouseTimelineData: List<WarehouseTimelineData>?
    val mapPins: List<MapPin>?
    val timelineSteps: List<TimelineStep>?
    val batchEarningsOverview: BatchEarningsOverview?
    val batchDescriptionOverview: BatchDescriptionOverview?
    val tipReimbursementSheet: InfoSheet?
    val heavyPayEligibility: NavigationRow?
    val savableReceipt: SavableReceipt?
    val expandableSection: ExpandableSection?
}
