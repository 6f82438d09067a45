/*
 * An effect carrying BatchListBatchAcceptanceData. Its equals, hashCode and toString are written
 * by hand, and each depends on batchData alone, plus a constant false flag in the last two.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAcceptanceData

class ShowBatchEffect(
    val batchData: BatchAcceptanceData.BatchListBatchAcceptanceData,
) : BatchListMapEffect() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowBatchEffect) return false
        return batchData == other.batchData
    }

    // Bottom navigation is always hidden for this effect.
    override fun hashCode(): Int = batchData.hashCode() * 31 + false.hashCode()

    /**
     * toString reports bottomNavigationVisible as the fixed false that hashCode mixes in.
     */
    override fun toString(): String =
        "ShowBatchEffect(batchData=$batchData, bottomNavigationVisible=false)"
}
