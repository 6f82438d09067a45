/*
 * Defines a store for stepper state: update takes a possibly null state, and observe streams it
 * wrapped in Optional.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import java.util.Optional

interface StepperStateRepo {
    fun update(state: StepperState?)
    fun observe(): ObservableDistinctUntilChanged<Optional<StepperState>, Optional<StepperState>>
}
