/*
 * Requests the driving route for a present batch and pairs the result with that batch. The request
 * is subscribed and observed on vm.eventHandlerScheduler.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.DrivingData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class RouteDetailsMapper(
    private val vm: BatchAcceptanceVM,
) : Function<BatchOptionalData, Single<Pair<BatchOptionalData.BatchPresentModel, DrivingData>>> {
	override fun apply(
		t: BatchOptionalData
	): Single<Pair<BatchOptionalData.BatchPresentModel, DrivingData>> {
		// Non-present variants throw ClassCastException before any request starts.
		val batchPresent = t as BatchOptionalData.BatchPresentModel
		return vm.eventHandler.getDrivingRoute()
			.subscribeOn(vm.eventHandlerScheduler)
			.observeOn(vm.eventHandlerScheduler)
			.map(DrivingPairMapper(batchPresent))
	}
}
