/*
 * Rx consumer that increments the shake counter with warehouse tags built from the assigned
 * batches.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Consumer

internal class ShakeDetectedTracker(
    private val analytics: WhiskAnalyticsImpl,
) : Consumer<List<ISBatch>> {
    public override fun accept(assignedBatches: List<ISBatch>) {
        val tags = analytics.buildWarehouseTags(assignedBatches)
        analytics.clientMonitoring.increment(WhiskAnalyticsImpl.SHAKE_DETECTED, tags)
    }
}
