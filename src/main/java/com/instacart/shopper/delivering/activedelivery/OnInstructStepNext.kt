/*
 * Marks the instruct step at the event's index done and saves the new step list for this delivery.
 * It then reads one non-empty view state and tracks an attended handoff only for instruction
 * steps. The stream emits no results.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.data.delivery.instructionStep
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.ext.toEmpty
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class OnInstructStepNext(
    private val vm: ActiveDeliveryVM,
) : Function<Pair<Event.InstructStepNext, ActiveDeliveryState>, ObservableSource<Result>> {
    override fun apply(data: Pair<Event.InstructStepNext, ActiveDeliveryState>): ObservableSource<Result> {
        val (event, state) = data
        // A null delivery throws here, and an index outside the step list throws at the lookup
        // below.
        val delivery = state.delivery!!
        val index = event.index
        val step = delivery.clientSettings.instructSteps[index]
        val nextSteps = delivery.clientSettings.instructSteps.nextStep(index, StepState.DONE)
        // andThen subscribes to the view state only after the save completes, so tracking never
        // precedes it.
        return vm.deliveryRepo.updateInstructStepsCompletable(nextSteps, vm.deliveryId)
            .andThen(vm.viewState.filter { it.isNotEmpty() }.take(1))
            .map { updatedState ->
                if (step.type.instructionStep()) {
                    vm.track(
                        updatedState,
                        "locate_handoff_completed",
                        mapOf("handoff_type" to "attended")
                    )
                }
            }
            .toEmpty()
    }
}
