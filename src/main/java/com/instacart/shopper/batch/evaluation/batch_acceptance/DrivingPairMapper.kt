/*
 * Pairs each incoming DrivingData with the present batch fixed at construction.
 * RouteDetailsContentMapper then gets the batch's marker data and the routes together in one
 * value.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.DrivingData
import io.reactivex.rxjava3.functions.Function

internal class DrivingPairMapper(
    private val batchPresent: BatchOptionalData.BatchPresentModel,
) : Function<DrivingData, Pair<BatchOptionalData.BatchPresentModel, DrivingData>> {
	override fun apply(
		t: DrivingData
	): Pair<BatchOptionalData.BatchPresentModel, DrivingData> {
		return batchPresent to t
	}
}
