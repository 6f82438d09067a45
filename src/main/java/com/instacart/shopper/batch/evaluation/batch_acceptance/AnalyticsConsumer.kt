/*
 * Copies a present batch's analytics fields, plus a new TimeInterval, onto vm.analytics and then
 * tracks "batch_evaluation_started". Later calls on that object therefore carry this batch's
 * context.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.data.util.TimeInterval
import io.reactivex.rxjava3.functions.Consumer

internal class AnalyticsConsumer(
    private val vm: BatchAcceptanceVM
) : Consumer<BatchOptionalData> {
	override fun accept(t: BatchOptionalData) {
		// The cast throws ClassCastException for any variant other than BatchPresentModel.
		val model = (t as BatchOptionalData.BatchPresentModel).analytics
		val eventName = model.eventName
		val timeInterval = TimeInterval()

		vm.analytics.apply {
			currentEventName = eventName.key
			currentBatchUuid = model.batchUuid
			currentBatchId = model.batchId
			currentBatchZoneId = model.zoneId
			currentTimeInterval = timeInterval
			currentIsAutoEvaluate = model.isAutoEvaluate
			currentExpiryTime = model.expiryTime

			trackAction("batch_evaluation_started")
		}
	}
}
