/*
 * Holds the analytics, monitoring and feedback dependencies shared by the Whisk trackers. It
 * derives metric tags naming the warehouse and warehouse location tied to the shopper's current
 * work.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.sentry.SentryFeedbackReporterImpl

class WhiskAnalyticsImpl constructor(
    val analyticsApi: AnalyticsApi,
    internal val batchRepoApi: ISBatchRepoApi,
    val clientMonitoring: ClientMonitoringApi,
    val feedbackReporter: SentryFeedbackReporterImpl,
    internal val driverProvider: DriverProvider,
) {

    fun buildWarehouseTags(assignedBatches: List<ISBatch>): MetricTags {
        // Takes the batch with the latest assignedAt, then that batch's first primary warehouse
        // location. The result is null when there are no batches or that batch has no locations.
        val warehouseLocation = assignedBatches
            .sortedByDescending { it.assignedAt }
            .firstOrNull()
            ?.primaryWarehouseLocations
            ?.firstOrNull()
        val builder = MetricTags.Companion.Builder()
        // Both ids come from the same source, because each line tests the same location. Without
        // one, they fall back to the cached driver's current-or-recent ids, and they are null when
        // no driver is cached.
        builder.warehouseId = if (warehouseLocation != null) warehouseLocation.warehouseId else driverProvider.cachedDriver()?.currentOrRecentWarehouseId
        builder.warehouseLocationId = if (warehouseLocation != null) warehouseLocation.id else driverProvider.cachedDriver()?.currentOrRecentWarehouseLocationId
        return builder.build()
    }

    companion object {
        const val BUG_REPORT_SUBMITTED = "whisk.bug_report_submitted"
        const val SHAKE_DETECTED = "whisk.shake_detected"
    }
}
