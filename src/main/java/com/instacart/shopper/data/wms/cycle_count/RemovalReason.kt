/*
 * Reasons a removed item can be recorded with; every decoded RemovedItem must carry one.
 */
package com.instacart.shopper.data.wms.cycle_count

enum class RemovalReason {
    REMOVAL_REASON_UNKNOWN,
    REMOVAL_REASON_EXPIRING,
    REMOVAL_REASON_PAST_SHELF_LIFE,
    REMOVAL_REASON_DAMAGED,
    REMOVAL_REASON_RECALLED,
    REMOVAL_REASON_OTHER,
    REMOVAL_REASON_MOVE,
}
