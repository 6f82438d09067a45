/*
 * Rx function that turns the shopper's assigned batches into bug report side effects. It
 * increments the submitted counter with warehouse tags and tracks a structured event listing the
 * batch ids. It then returns the Completable from the feedback reporter.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.analytics.structured.StructuredWhiskBugReportEvent
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class BugReportTracker(
    private val analytics: WhiskAnalyticsImpl,
    private val whiskReportId: String,
    private val shopperId: Long,
    private val sanitizedShopperInput: String,
) : Function<List<ISBatch>, Completable> {
    /**
     * The counter and event fire during apply itself, before the caller subscribes. Only the
     * feedback report comes back as a Completable.
     */
    public override fun apply(assignedBatches: List<ISBatch>): Completable {
        val tags = analytics.buildWarehouseTags(assignedBatches)
        analytics.clientMonitoring.increment(WhiskAnalyticsImpl.BUG_REPORT_SUBMITTED, tags)
        val assignedBatchIds = assignedBatches.map { it.id }
        val event = StructuredWhiskBugReportEvent(
            whiskReportId = whiskReportId,
            activeBatchIds = ArrayList(assignedBatchIds),
            shopperId = shopperId,
            shopperInput = sanitizedShopperInput,
        )
        analytics.analyticsApi.trackEvent(event)
        return analytics.feedbackReporter.reportShopperFeedback(
            whiskReportId = whiskReportId,
            shopperInput = sanitizedShopperInput,
            shopperId = shopperId.toString(),
        )
    }
}
