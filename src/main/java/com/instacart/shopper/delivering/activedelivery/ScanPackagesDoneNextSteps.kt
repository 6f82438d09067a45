/*
 * Marks the scan-packages instruction step as done and saves the resulting steps for the delivery,
 * emitting no result once the save completes.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScanPackagesDoneNextSteps(
	private val vm: ActiveDeliveryVM,
) : Function<ActiveDeliveryState, Observable<Result>> {
	override fun apply(state: ActiveDeliveryState): Observable<Result> {
		// Throws if the state carries no delivery.
		val delivery = state.delivery!!
		val instructSteps = delivery.clientSettings.instructSteps
		// Yields -1 when no step has the scan-packages type, and that index is passed on as is.
		val currentIndex = instructSteps.indexOfFirst { it.type == StepType.SCAN_PACKAGES }
		val nextSteps = nextStep(instructSteps, currentIndex, StepState.DONE)
		val updateSteps = updateInstructStepsCompletable(vm.deliveryRepo, nextSteps, vm.deliveryId)
		return updateSteps.andThen(Observable.empty())
	}
}
