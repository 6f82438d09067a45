/*
 * Keeps only batches that have an assignedAt and groups them by DateExt.stripTime of that value,
 * in first-seen order. For example, batches A, B and C with stripped dates d1, d2 and d1 give {d1:
 * [A, C], d2: [B]}.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.ext.DateExt
import java.util.Date

internal class ISPerfMetricsSpeedPresenter(
        batches: List<ISBatch>
) {
    val speedDataHash : LinkedHashMap<Date, MutableList<ISBatch>>

    init {
        val speedDetail = ArrayList<ISBatch>()

        batches.forEach {
            if (it.assignedAt != null) {
                speedDetail.add(it)
            }
        }

        // Group the batches by the day they were assigned, keeping their order
        speedDataHash = speedDetail.groupByTo(LinkedHashMap<Date, MutableList<ISBatch>>()) {
            // This value cannot be null here, because batches without assignedAt were dropped
            // above.
            DateExt.stripTime(it.assignedAt!!)
        }
    }
}
