/*
 * Holds the batch id with the analytics and diagnostics services. Used as an extension inside
 * with, withBatchId writes the batch id under batch_id into a parameter map.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISBatchDiagnostics
import com.instacart.shopper.omega.transitioner.BatchId

public class HeadToStoreAnalyticsImpl(
    private val batchId: BatchId,
    internal val batchDiagnostics: ISBatchDiagnostics,
    internal val analyticsApi: AnalyticsApi,
) {
    fun MutableMap<String, Any>.withBatchId() {
        put("batch_id", batchId.value)
    }
}
